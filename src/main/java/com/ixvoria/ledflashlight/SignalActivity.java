/*
 * Blinks the camera light as a signal. Once the surface opens the camera and calls cameraReady, a
 * runnable on a main-looper handler flips the light and reposts itself every 500 ms, so the light
 * is on 500 ms and off 500 ms. onPause cancels the runnable, resets the phase and releases the
 * camera.
 */
package com.ixvoria.ledflashlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

/**
 * Signal light: once the camera is ready its light blinks on and off twice a second.
 */
public class SignalActivity extends Activity implements PreviewSurface.Callback {
	Intent i;
	Button menu_but;
	PreviewSurface mSurface;
	boolean on = false;
	boolean paused = false;
	/**
	 * Main looper, so each toggle runs on the same thread as onPause and cameraReady.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable blink = new Runnable() {
		public void run() {
			// Flips before acting, so starting from off, runs at 0, 500 and 1000 ms give on, off,
			// on.
			on = !on;
			if (on) {
				mSurface.lightOn();
			} else {
				mSurface.lightOff();
			}
			handler.postDelayed(this, 500);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.signal);

		mSurface = findViewById(R.id.surface);
		mSurface.setCallback(this);

		menu_but = findViewById(R.id.menu_but);
		menu_but.setOnClickListener(onClickListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Without this, the old chain would keep reposting and a later cameraReady would start a
		// second, overlapping one.
		handler.removeCallbacks(blink);
		// Reset so the next cameraReady starts by turning the light on.
		on = false;
		mSurface.lightOff();
		mSurface.releaseCamera();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// as in FlashLight: the surface acquires the camera on the first start and after a stop
		if (paused) {
			mSurface.initCamera();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		paused = false;
	}

	@Override
	public void cameraReady() {
		handler.post(blink);
	}

	@Override
	public void cameraNotAvailable() {
		Toast.makeText(this, "The camera is not available.", Toast.LENGTH_LONG).show();
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_but:
				i = new Intent(SignalActivity.this, MenuActivity.class);
				startActivity(i);
				finish();
				break;
			default:
				break;
			}
		}
	};
}
