/*
 * Shows the camera preview full screen with the flash held in torch mode. The surface opens the
 * camera, attaches the preview and calls cameraReady, which turns the light on. onPause turns the
 * light off and releases the camera. The paused flag, set in onPause and cleared in onStop,
 * decides whether onResume must reopen the camera.
 */
package com.ixvoria.ledflashlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

/**
 * Viewfinder: the camera preview fills the screen, lit by the flash.
 */
public class CameraViewActivity extends Activity implements PreviewSurface.Callback {
	Intent i;
	Button menu_but;
	PreviewSurface mSurface;
	boolean paused = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.camera_view);

		mSurface = findViewById(R.id.surface);
		mSurface.setCallback(this);
		// Makes initCamera attach the preview to this surface's holder before starting it.
		mSurface.setIsViewfinder();

		menu_but = findViewById(R.id.menu_but);
		menu_but.setOnClickListener(onClickListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Must come before releaseCamera, which nulls the camera and would turn lightOff into a
		// no-op.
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
		// After a stop, onResume leaves opening the camera to the surface.
		paused = false;
	}

	@Override
	public void cameraReady() {
		mSurface.lightOn();
	}

	@Override
	public void cameraNotAvailable() {
		Toast.makeText(this, "The camera is not available.", Toast.LENGTH_LONG).show();
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_but:
				i = new Intent(CameraViewActivity.this, MenuActivity.class);
				startActivity(i);
				finish();
				break;
			default:
				break;
			}
		}
	};
}
