/*
 * Helpers that act as the host and the user. They create a preview surface, send a three-event
 * drag or tap, and read the flash mode, the next started activity and a background colour.
 */
package com.ixvoria.ledflashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowSurfaceView;

/** What the host and the user do to the screens under test. */
final class Touches {

	/** The host's part: Robolectric never creates a surface by itself. */
	static void createSurface(PreviewSurface surface) {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		// Loops over a copy of the callbacks, so a callback that adds or removes callbacks cannot
		// break the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
	}

	static void move(Activity activity, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		// Sends down, a move to the midpoint, then up, 20 ms apart; the same start and end point
		// makes a tap.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
				(x0 + x1) / 2, (y0 + y1) / 2, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
		// a tap's click is posted
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String flashMode(PreviewSurface surface) {
		return surface.mCamera.getParameters().getFlashMode();
	}

	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static int color(View view) {
		// Throws ClassCastException unless the background is a ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}
}
