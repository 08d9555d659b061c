/*
 * Full-screen view whose background color steps through a fixed 16-entry palette as the user
 * swipes left or right. Every touch goes first to a SimpleGestureFilter, which calls back onSwipe
 * or onDoubleTap on this activity. onSwipe moves the bigcounter index and paints layout_back. A
 * banner ad loads at creation, and an interstitial is loaded and then reloaded after each close.
 * The menu button replaces this screen with MenuActivity.
 */
package com.ixvoria.ledflashlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ColorChangeActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {
	Intent i;
	InterstitialAd mInterstitialAd;
	private RelativeLayout layout_back;
	/**
	 * Palette index shared by both swipe directions. It starts at 0, and onSwipe keeps it within
	 * 0..15, wrapping at either end.
	 */
	int bigcounter = 0;
	boolean on = false;
	Button menu_but;
	private SimpleGestureFilter detector;
	View.OnTouchListener gestureListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.change_color);

		// This activity is passed twice; as the SimpleGestureListener it receives the filter's
		// onSwipe and onDoubleTap calls.
		detector = new SimpleGestureFilter(this, this);
		layout_back = findViewById(R.id.flipper);

		menu_but = findViewById(R.id.menu_but);
		// Opening color, set before any swipe. The counter is still 0 here, so the first swipe
		// replaces this color with a table entry.
		layout_back.setBackgroundColor(Color
				.parseColor("#8B008B"));

		menu_but.setOnClickListener(onClickListener);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    // Each time an interstitial is closed a new one is requested, so another is loading for
	    // the next time.
	    mInterstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed() {
	        	requestNewInterstitial();
	        }
	    });
	    requestNewInterstitial();
	    AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

	}

	/**
	 * Feeding the filter before the normal dispatch lets it see every touch, including touches
	 * that views such as menu_but go on to consume. The super call keeps ordinary click handling
	 * working.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Only SWIPE_LEFT and SWIPE_RIGHT are handled; any other direction value leaves the color
		// unchanged.
		switch (direction) {
		case SimpleGestureFilter.SWIPE_LEFT:
			// Wrapping 0 to 15 before the decrement makes a left swipe from 0 land on 14, so after
			// a left swipe the index lies in 0..14. Example: from the start value 0, one left
			// swipe gives 14 and paints #FF8C00; a second gives 13 and #008080.
			if (bigcounter == 0) {
				bigcounter = 15;

			}

			bigcounter--;

			// Exactly one of the following checks matches the new index and sets the background.
			if (bigcounter == 0) {
				layout_back
						.setBackgroundColor(Color.parseColor("#0000FF"));
			}

			if (bigcounter == 1) {
				layout_back
						.setBackgroundColor(Color.parseColor("#DC143C"));
			}

          	if (bigcounter == 2) {
				layout_back
						.setBackgroundColor(Color.parseColor("#008B8B"));
			}
			if (bigcounter == 3) {
				layout_back
						.setBackgroundColor(Color.parseColor("#006400"));
			}
			if (bigcounter == 4) {
				layout_back
						.setBackgroundColor(Color.parseColor("#8B008B"));
			}
			if (bigcounter == 5) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF8C00"));
			}

			if (bigcounter == 6) {
				layout_back
						.setBackgroundColor(Color.parseColor("#8B0000"));
			}

			if (bigcounter == 7) {
				layout_back
						.setBackgroundColor(Color.parseColor("#2F4F4F"));
			}
			if (bigcounter == 8) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF1493"));
			}
			if (bigcounter == 9) {
				layout_back
						.setBackgroundColor(Color.parseColor("#7CFC00"));
			}
			if (bigcounter == 10) {
				layout_back
						.setBackgroundColor(Color.parseColor("#20B2AA"));
			}
			if (bigcounter == 11) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF00FF"));
			}
			if (bigcounter == 12) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF4500"));
			}
			if (bigcounter == 13) {
				layout_back
						.setBackgroundColor(Color.parseColor("#008080"));
			}
			if (bigcounter == 14) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF8C00"));
			}
			if (bigcounter == 15) {
				layout_back
						.setBackgroundColor(Color.parseColor("#2F4F4F"));
			}
			;

			break;
		case SimpleGestureFilter.SWIPE_RIGHT:

			// Wrapping 15 to 0 before the increment makes a right swipe from 15 land on 1, so
			// after a right swipe the index lies in 1..15. Example: from 0 a right swipe gives 1
			// and #DC143C; from 14 it gives 15 and #2F4F4F.
			if (bigcounter == 15) {
				bigcounter = 0;

			}

			bigcounter++;

			// This table matches the left-swipe table except that the colors for 0 and 3 are
			// exchanged. Index 3 reached by a right swipe shows #0000FF, while reached by a left
			// swipe it shows #006400.
			if (bigcounter == 0) {
				layout_back
						.setBackgroundColor(Color.parseColor("#006400"));
			}
			if (bigcounter == 1) {
				layout_back
						.setBackgroundColor(Color.parseColor("#DC143C"));
			}
			if (bigcounter == 2) {
				layout_back
						.setBackgroundColor(Color.parseColor("#008B8B"));
			}
			if (bigcounter == 3) {
				layout_back
						.setBackgroundColor(Color.parseColor("#0000FF"));
			}
			if (bigcounter == 4) {
				layout_back
						.setBackgroundColor(Color.parseColor("#8B008B"));
			}
			if (bigcounter == 5) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF8C00"));
			}
			if (bigcounter == 6) {
				layout_back
						.setBackgroundColor(Color.parseColor("#8B0000"));
			}
			if (bigcounter == 7) {
				layout_back
						.setBackgroundColor(Color.parseColor("#2F4F4F"));
			}
			if (bigcounter == 8) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF1493"));
			}
			if (bigcounter == 9) {
				layout_back
						.setBackgroundColor(Color.parseColor("#7CFC00"));
			}
			if (bigcounter == 10) {
				layout_back
						.setBackgroundColor(Color.parseColor("#20B2AA"));
			}
			if (bigcounter == 11) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF00FF"));
			}
			if (bigcounter == 12) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF4500"));
			}
			if (bigcounter == 13) {
				layout_back
						.setBackgroundColor(Color.parseColor("#008080"));
			}
			if (bigcounter == 14) {
				layout_back
						.setBackgroundColor(Color.parseColor("#FF8C00"));
			}
			if (bigcounter == 15) {
				layout_back
						.setBackgroundColor(Color.parseColor("#2F4F4F"));
			}
			;

			break;

		}
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	/**
	 * Single listener for the screen's clickable views, chosen by view id; ids other than menu_but
	 * are ignored.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.menu_but:
				i = new Intent(ColorChangeActivity.this, MenuActivity.class);
				startActivity(i);
				// Finishing here means Back from MenuActivity does not return to this screen.
				finish();
				break;

			default:
				break;

			}
		}
	};

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		}

	/**
	 * Builds a default request and starts loading it into the shared interstitial; called once at
	 * creation and again from onAdClosed.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onDoubleTap() {
		// double taps are ignored
	}

}
