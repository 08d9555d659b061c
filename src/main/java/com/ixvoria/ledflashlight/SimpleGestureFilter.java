package com.ixvoria.ledflashlight;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches an activity passes in into swipes and double taps for its listener. Only a
 * mostly horizontal fling past a minimum distance and speed counts as a swipe.
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public final static int SWIPE_LEFT = 3;
	public final static int SWIPE_RIGHT = 4;

	private final static int SWIPE_MIN_DISTANCE = 100;
	private final static int SWIPE_MIN_VELOCITY = 100;

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}

	private final GestureDetector detector;
	private final SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
		this.detector = new GestureDetector(context, this);
		this.listener = sgl;
	}

	public void onTouchEvent(MotionEvent event) {
		this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float dx = e2.getX() - e1.getX();
		if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY()) || Math.abs(dx) < SWIPE_MIN_DISTANCE
				|| Math.abs(velocityX) < SWIPE_MIN_VELOCITY) {
			return false;
		}
		this.listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		this.listener.onDoubleTap();
		return true;
	}
}
