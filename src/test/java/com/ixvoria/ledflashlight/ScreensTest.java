/*
 * Tests the black, police, viewfinder, signal and colour-change screens under Robolectric,
 * including the viewfinder with no camera. tick runs the main looper for 500 ms. That matches the
 * delay the police and signal runnables use to post themselves again, so each tick moves them one
 * step.
 */
package com.ixvoria.ledflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Each screen tested here finishes itself after it starts MenuActivity.
	 */
	private static void assertMenuOpens(Activity activity) {
		activity.findViewById(R.id.menu_but).performClick();
		assertEquals(MenuActivity.class.getName(), Touches.started(activity));
		assertTrue(activity.isFinishing());
	}

	private static void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void blackShowsBlack() {
		Activity activity = Robolectric.buildActivity(BlackActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(Color.BLACK, Touches.color(content.getChildAt(0)));
		assertMenuOpens(activity);
	}

	@Test
	public void policeAlternatesRedAndBlue() {
		ActivityController<PoliceLightActivity> controller = Robolectric
				.buildActivity(PoliceLightActivity.class).setup();
		PoliceLightActivity activity = controller.get();
		ViewGroup layout = activity.findViewById(R.id.police_layout);
		// setup has already run onResume, and its immediate post has painted red before any tick.
		assertEquals(Color.RED, Touches.color(layout));
		tick();
		assertEquals(Color.BLUE, Touches.color(layout));
		tick();
		assertEquals(Color.RED, Touches.color(layout));
		// The pause removes the pending post, so the next tick leaves the colour unchanged.
		controller.pause();
		tick();
		assertEquals(Color.RED, Touches.color(layout));
		assertMenuOpens(activity);
	}

	@Test
	public void viewfinderShowsThePreviewLit() {
		CameraViewActivity activity = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
		// Creating the surface opens the camera with this holder as the preview display, because
		// onCreate called setIsViewfinder. cameraReady then turns the torch on.
		Touches.createSurface(activity.mSurface);
		ShadowCamera camera = shadowOf(activity.mSurface.mCamera);
		assertSame(activity.mSurface.getHolder(), camera.getPreviewDisplay());
		assertTrue(camera.isPreviewing());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(activity.mSurface));
		assertMenuOpens(activity);
	}

	@Test
	@Config(shadows = FlashLightTest.FailingCamera.class)
	public void viewfinderToastsWithoutCamera() {
		CameraViewActivity activity = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
		Touches.createSurface(activity.mSurface);
		// The open throws, and the viewfinder reports it with a toast.
		assertEquals("The camera is not available.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signalBlinksOnTheClock() {
		ActivityController<SignalActivity> controller = Robolectric.buildActivity(SignalActivity.class)
				.setup();
		SignalActivity activity = controller.get();
		PreviewSurface surface = activity.mSurface;
		Touches.createSurface(surface);
		// cameraReady only posts the blink runnable, so the looper must run once for the first
		// toggle, which turns the torch on.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(surface));
		tick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, Touches.flashMode(surface));
		tick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(surface));

		ShadowCamera camera = shadowOf(surface.mCamera);
		// The pause stops the blinking and releases this camera. Because paused is still set, the
		// resume opens a new camera through initCamera. The pause cleared on, so the blinking
		// starts again with the light on.
		controller.pause();
		assertTrue(camera.isReleased());
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(surface));
		assertMenuOpens(activity);
	}

	@Test
	public void colorScreenSwipesAndOpensTheMenu() {
		ColorChangeActivity activity = Robolectric.buildActivity(ColorChangeActivity.class).setup()
				.get();
		View layout = activity.findViewById(R.id.flipper);
		assertEquals(Color.parseColor("#8B008B"), Touches.color(layout));
		Touches.move(activity, 100, 400, 600, 400);
		assertEquals(Color.parseColor("#DC143C"), Touches.color(layout));
		Touches.move(activity, 600, 400, 100, 400);
		assertEquals(Color.parseColor("#0000FF"), Touches.color(layout));
		Touches.move(activity, 300, 100, 320, 700);
		assertEquals(Color.parseColor("#0000FF"), Touches.color(layout));

		// The tap goes through dispatchTouchEvent at the button's centre rather than performClick,
		// so the screen's own touch handling must pass the click on to the button.
		View menuButton = activity.findViewById(R.id.menu_but);
		int[] at = new int[2];
		menuButton.getLocationInWindow(at);
		float x = at[0] + menuButton.getWidth() / 2f, y = at[1] + menuButton.getHeight() / 2f;
		Touches.move(activity, x, y, x, y);
		assertEquals(MenuActivity.class.getName(), Touches.started(activity));
		assertTrue(activity.isFinishing());
	}
}
