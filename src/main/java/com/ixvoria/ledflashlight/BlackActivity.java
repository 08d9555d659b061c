/*
 * Shows a black full-screen layout whose menu button opens MenuActivity and then finishes this
 * screen.
 */
package com.ixvoria.ledflashlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Plain black full screen.
 */
public class BlackActivity extends Activity {
	Intent i;
	Button menu_but;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hides the status bar for this window before the layout is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.black);

		menu_but = findViewById(R.id.menu_but);
		menu_but.setOnClickListener(onClickListener);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_but:
				i = new Intent(BlackActivity.this, MenuActivity.class);
				startActivity(i);
				// Finishing here means that leaving the menu never comes back to this instance.
				finish();
				break;
			default:
				break;
			}
		}
	};
}
