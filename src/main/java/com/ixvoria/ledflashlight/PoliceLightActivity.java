/*
 * Switches the full-screen background between red and blue on the main looper. onResume posts the
 * flash runnable at once. Each run paints one colour, flips the flag and posts itself again 500 ms
 * later. onPause removes it, so no step runs while the screen is hidden. The menu button opens
 * MenuActivity and finishes this screen.
 */
package com.ixvoria.ledflashlight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Full-screen police light: the background alternates red and blue twice a second while shown.
 */
public class PoliceLightActivity extends Activity {
	Intent i;
	Button menu_but;
	private RelativeLayout layout_back;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the colour for the next step and keeps its value across a pause, so resuming goes on
	 * from where the cycle stopped: paint red, pause, resume, and the next paint is blue.
	 */
	boolean red = true;

	private final Runnable flash = new Runnable() {
		public void run() {
			layout_back.setBackgroundColor(red ? Color.RED : Color.BLUE);
			red = !red;
			handler.postDelayed(this, 500);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.police);

		layout_back = findViewById(R.id.police_layout);
		menu_but = findViewById(R.id.menu_but);
		menu_but.setOnClickListener(onClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(flash);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Without this, the runnable would keep posting itself after the screen leaves.
		handler.removeCallbacks(flash);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_but:
				i = new Intent(PoliceLightActivity.this, MenuActivity.class);
				startActivity(i);
				finish();
				break;
			default:
				break;
			}
		}
	};
}
