package com.ixvoria.ledflashlight;

import java.io.IOException;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Holds the camera whose flash is the light. The camera is opened when the surface is created and
 * released when it is destroyed; a viewfinder also shows the preview in this surface.
 */
public class PreviewSurface extends SurfaceView implements SurfaceHolder.Callback {

	public interface Callback {
		void cameraReady();

		void cameraNotAvailable();
	}

	Camera mCamera;
	Callback mCallback;
	boolean mIsViewfinder = false;

	public PreviewSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	public void setIsViewfinder() {
		mIsViewfinder = true;
	}

	public void initCamera() {
		try {
			// null where the device has no back-facing camera
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			mCamera = null;
		}
		if (mCamera == null) {
			mCallback.cameraNotAvailable();
			return;
		}
		if (mIsViewfinder) {
			try {
				mCamera.setPreviewDisplay(getHolder());
			} catch (IOException e) {
				// the light works without a preview to show
			}
		}
		mCamera.startPreview();
		mCallback.cameraReady();
	}

	public void lightOn() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void lightOff() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlashMode(String mode) {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setFlashMode(mode);
			mCamera.setParameters(parameters);
		}
	}

	public void releaseCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		initCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}
}
