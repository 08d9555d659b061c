/*
 * Checks MenuActivity's routing. Each button starts the screen at the same index in the second
 * array and finishes the menu, and a back press also finishes it. A fresh menu is built for each
 * button, because each click finishes the menu it was made on.
 */
package com.ixvoria.ledflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void eachButtonStartsItsScreenAndFinishesTheMenu() {
		// Both menu_but and main lead to FlashLight.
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
}
