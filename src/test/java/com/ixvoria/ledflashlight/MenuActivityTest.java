package com.ixvoria.ledflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void eachButtonStartsItsScreenAndFinishesTheMenu() {
		int[] buttons = { R.id.menu_but, R.id.main, R.id.black, R.id.police, R.id.changecolor,
				R.id.viewfinder, R.id.signal_light };
		Class<?>[] screens = { FlashLight.class, FlashLight.class, BlackActivity.class,
				PoliceLightActivity.class, ColorChangeActivity.class, CameraViewActivity.class,
				SignalActivity.class };
		for (int n = 0; n < buttons.length; n++) {
			MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
			menu.findViewById(buttons[n]).performClick();
			assertEquals(screens[n].getName(), Touches.started(menu));
			assertTrue(menu.isFinishing());
		}
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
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

		View menuButton = activity.findViewById(R.id.menu_but);
		int[] at = new int[2];
		menuButton.getLocationInWindow(at);
		float x = at[0] + menuButton.getWidth() / 2f, y = at[1] + menuButton.getHeight() / 2f;
		Touches.move(activity, x, y, x, y);
		assertEquals(MenuActivity.class.getName(), Touches.started(activity));
		assertTrue(activity.isFinishing());
	}
}
