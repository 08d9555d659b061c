/*
 * Tests the FlashLight screen under Robolectric. It checks that the launcher starts it, that the
 * torch follows the bulb button and the lifecycle, and that a dialog appears when the camera
 * cannot be opened. It also covers the back button, which shows the ad and then the exit dialog
 * with three choices, the rate choice falling back to a web link, and swipes that change the
 * background. Tests create surfaces through Touches, because the test host never creates them.
 */
package com.ixvoria.ledflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class FlashLightTest {

	@Implements(Camera.class)
	public static class FailingCamera {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("camera in use");
		}
	}

	/** Dialog buttons answer through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks that the newest dialog is the ad and closes it with its positive button, then returns
	 * the newest dialog after that, which the back flow expects to be the exit dialog.
	 */
	private static AlertDialog closeAd() {
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ad", shadowOf(ad).getMessage());
		press(ad, DialogInterface.BUTTON_POSITIVE);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void launcherStartsFlashLight() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws unless the launcher entry names FlashLight or a subclass of it.
		Class<?> started = Class.forName(launch.getComponent().getClassName());
		FlashLight activity = (FlashLight) Robolectric
				.buildActivity(started.asSubclass(FlashLight.class), launch).setup().get();
		assertNotNull(activity.findViewById(R.id.mainlayout));
		assertEquals(Color.parseColor("#FF1493"), Touches.color(activity.findViewById(R.id.mainlayout)));
	}

	@Test
	public void bulbDrivesTheTorch() {
		ActivityController<FlashLight> controller = Robolectric.buildActivity(FlashLight.class).setup();
		FlashLight activity = controller.get();
		PreviewSurface surface = activity.mSurface;
		// The camera opens only in surfaceCreated, so surface.mCamera is null until this runs.
		Touches.createSurface(surface);
		ShadowCamera camera = shadowOf(surface.mCamera);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(surface));
		assertTrue(camera.isPreviewing());
		assertSame(surface.getHolder(), camera.getPreviewDisplay());
		assertTrue(activity.on);

		View bulb = activity.findViewById(R.id.button);
		bulb.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, Touches.flashMode(surface));
		assertFalse(activity.on);
		bulb.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(surface));

		// Pausing releases the camera and clears on; resuming opens it again and the torch comes
		// back.
		controller.pause();
		assertTrue(camera.isReleased());
		assertNull(surface.mCamera);
		assertFalse(activity.on);
		controller.resume();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Touches.flashMode(surface));
		assertTrue(activity.on);
	}

	@Test
	@Config(shadows = FailingCamera.class)
	public void cameraNotAvailableShowsDialog() {
		// The open throws here, so a dialog reports it and on stays false.
		FlashLight activity = Robolectric.buildActivity(FlashLight.class).setup().get();
		Touches.createSurface(activity.mSurface);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("The camera is not available.", shadowOf(dialog).getMessage());
		assertFalse(activity.on);
	}

	@Test
	public void backShowsAdThenExitDialog() {
		FlashLight activity = Robolectric.buildActivity(FlashLight.class).setup().get();
		activity.onBackPressed();
		// Showing the ad clears its loaded flag; after the ad is closed it is loaded again.
		assertFalse(activity.mInterstitialAd.isLoaded());
		AlertDialog exit = closeAd();
		assertEquals("LED Flashlight decision", shadowOf(exit).getTitle());
		assertTrue(activity.mInterstitialAd.isLoaded());
		// Positive opens the store page for this package.
		press(exit, DialogInterface.BUTTON_POSITIVE);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=com.ixvoria.ledflashlight"), rate.getData());

		activity.onBackPressed();
		exit = closeAd();
		// Negative opens a store search and closes the dialog, and the activity keeps running.
		press(exit, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Uri.parse("market://search?q=exampledev"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// Each back press shows the ad again before the exit dialog; the neutral choice finishes
		// the activity.
		press(closeAd(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateFallsBackToTheWebStore() {
		Application app = RuntimeEnvironment.getApplication();
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=com.ixvoria.ledflashlight"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// With activity checking on, starting an intent that nothing resolves throws. Here only
		// the web link resolves, so the rate choice has to end up starting it.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(app).checkActivities(true);
		FlashLight activity = Robolectric.buildActivity(FlashLight.class).setup().get();
		activity.onBackPressed();
		press(closeAd(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void swipesCycleColorsAndMenuStillOpens() {
		FlashLight activity = Robolectric.buildActivity(FlashLight.class).setup().get();
		View layout = activity.findViewById(R.id.mainlayout);
		// Drags from x 600 to 100 and then twice from 100 to 600 step through the colours. The
		// last drag is mostly vertical, so SimpleGestureFilter rejects it and the colour stays.
		Touches.move(activity, 600, 400, 100, 400);
		assertEquals(Color.parseColor("#FF8C00"), Touches.color(layout));
		Touches.move(activity, 100, 400, 600, 400);
		assertEquals(Color.parseColor("#2F4F4F"), Touches.color(layout));
		Touches.move(activity, 100, 400, 600, 400);
		assertEquals(Color.parseColor("#DC143C"), Touches.color(layout));
		Touches.move(activity, 300, 100, 320, 700);
		assertEquals(Color.parseColor("#DC143C"), Touches.color(layout));

		activity.findViewById(R.id.menu_but).performClick();
		assertEquals(MenuActivity.class.getName(), Touches.started(activity));
		// Unlike the screens in ScreensTest, FlashLight does not finish when it opens the menu.
		assertFalse(activity.isFinishing());
	}
}
