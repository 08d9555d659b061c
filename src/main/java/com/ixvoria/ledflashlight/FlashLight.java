/*
 * Main flashlight screen: tapping the bulb switches a light on and off through the PreviewSurface,
 * while a TransitionDrawable cross-fades the bulb image in step. The on flag is the single record
 * of the light state. turnOn and turnOff check it so repeated calls do nothing, and onPause forces
 * the light off and releases the camera, with onResume reacquiring it only after a pause.
 * PreviewSurface reports back through cameraReady, which switches the light on, and
 * cameraNotAvailable, which shows an error dialog. Swipes recolor the background from a 16-entry
 * palette, and Back shows a loaded interstitial before a rate, more-apps or exit dialog.
 */
package com.ixvoria.ledflashlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FlashLight extends Activity implements PreviewSurface.Callback,
		SimpleGestureFilter.SimpleGestureListener {
	TransitionDrawable mDrawable;
	PreviewSurface mSurface;
	InterstitialAd mInterstitialAd;
	ImageButton bulb;
	Intent i;
	private RelativeLayout layout_back;
	/**
	 * Palette index for onSwipe, kept within 0..15.
	 */
	int bigcounter = 0;
	/**
	 * True while the light is on. turnOn and turnOff change it together with the drawable
	 * transition, so the bulb image and the light stay in step.
	 */
	boolean on = false;
	Button menu_but;
	private SimpleGestureFilter detector;
	View.OnTouchListener gestureListener;
	/**
	 * Set by onPause and cleared by onStop; onResume reinitialises the camera only while it is
	 * set.
	 */
	boolean paused = false;
	boolean skipAnimate = false;
	int mCurrentMode = R.id.mode_normal;

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_but:
				i = new Intent(FlashLight.this, MenuActivity.class);
				startActivity(i);
				// This screen is not finished, so it stays on the back stack beneath MenuActivity.
				break;
			default:
				break;

			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    // Until the first Back press, closing an interstitial only requests the next one;
	    // onBackPressed later replaces this listener.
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
	        
		mCurrentMode = R.id.mode_normal;

		menu_but = findViewById(R.id.menu_but);

		detector = new SimpleGestureFilter(this, this);

		layout_back = findViewById(R.id.mainlayout);

		// Starting color, the same as palette entry 8. bigcounter still starts at 0, so the first
		// swipe moves to entry 14 or 1.
		layout_back.setBackgroundColor(Color.parseColor("#FF1493"));

		bulb = findViewById(R.id.button);
		// The cast requires the button's image to be a TransitionDrawable. Cross-fade makes the
		// first layer fade out while the second fades in, rather than drawing the second over the
		// first.
		mDrawable = (TransitionDrawable) bulb.getDrawable();
		mDrawable.setCrossFadeEnabled(true);

		mSurface = findViewById(R.id.surface);

		// Registering this activity means PreviewSurface reports cameraReady and
		// cameraNotAvailable here.
		mSurface.setCallback(this);

		menu_but.setOnClickListener(onClickListener);

		mSurface.setIsViewfinder();

	}

	/**
	 * Click handler for the bulb: the on flag alone decides whether to switch off or on.
	 */
	public void toggleLight(View v) {
		if (on) {
			turnOff();
		} else {
			turnOn();
		}
	}

	private void turnOn() {
		if (!on) {
			on = true;
			// Fades to the drawable's second layer over 200 ms as the surface switches the light
			// on; turnOff reverses the fade over 300 ms.
			mDrawable.startTransition(200);
			mSurface.lightOn();
		}
	}

	private void turnOff() {
		if (on) {
			on = false;
			mDrawable.reverseTransition(300);
			mSurface.lightOff();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Switching off before releaseCamera lets the surface turn the light off while it still
		// holds the camera. It also resets on, so the next cameraReady can turn the light on
		// again.
		turnOff();
		mSurface.releaseCamera();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume after onCreate, paused is still false, so no camera is initialised
		// here.
		if (paused) {
			// reacquire the camera released in onPause
			mSurface.initCamera();
		}
	}

	/**
	 * called once the camera is ready, so we can turn on the light
	 */
	@Override
	public void cameraReady() {
		turnOn();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing paused means a resume that follows a stop does not call initCamera here; only a
		// pause that ends in a resume without a stop does.
		paused = false;
	}

	@Override
	public void cameraNotAvailable() {

		// showDialog builds the dialog through onCreateDialog on first use and shows the same
		// instance on later calls.
		showDialog(R.id.dialog_camera_na);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Other ids fall through to the default handling.
		if (id == R.id.dialog_camera_na) {
			return new AlertDialog.Builder(this).setMessage("The camera is not available.")
					.setPositiveButton("OK", null).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public void onSwipe(int direction) {
		// Left wraps 0 to 15 before decrementing and right wraps 15 to 0 before incrementing. So a
		// left swipe leaves the index in 0..14 and a right swipe leaves it in 1..15; the two color
		// tables here are identical.
		switch (direction) {
		case SimpleGestureFilter.SWIPE_LEFT:
			// Example: from the start value 0, a left swipe gives 14 and paints #FF8C00.
			if (bigcounter == 0) {
				bigcounter = 15;

			}

			bigcounter--;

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

			// Example: from 15 a right swipe gives 1 and paints #DC143C; from 0 it also gives 1.
			if (bigcounter == 15) {
				bigcounter = 0;

			}

			bigcounter++;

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

		}
	}

	@Override
	public void onDoubleTap() {
		// double taps are ignored
	}

	/**
	 * The filter sees every touch before normal dispatch, so swipes are detected even when they
	 * start on the bulb or menu button. The super call keeps those clicks working.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Back does not call super.onBackPressed, so it never finishes the activity itself; the
		// dialog's Exit button does that.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			openAlert();
		}

		// This replaces the listener set in onCreate. From the first Back press on, every closed
		// interstitial both requests the next one and opens the exit dialog, so Back reaches the
		// dialog either directly or after the ad.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
				openAlert();
			}
		});
	}

	/**
	 * Builds and shows a three-button dialog: Rate opens this app's store page, More Apps opens a
	 * developer search, and Exit finishes the activity.
	 */
	private void openAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				FlashLight.this);

		// set title
		alertDialogBuilder.setTitle(getTitle() + " decision");

		// set dialog message
		alertDialogBuilder
				.setMessage("Are you sure?")
				.setPositiveButton("Rate",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								final Uri uri = Uri.parse("market://details?id="
										+ getPackageName());
								final Intent goToMarket = new Intent(
										Intent.ACTION_VIEW, uri);
								// The flags open the store page as its own document in a separate
								// task and keep it out of the history stack.
								goToMarket
										.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
												| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
												| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
								try {
									startActivity(goToMarket);
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ getPackageName())));
								}
							}
						})
				.setNegativeButton("More Apps",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								alertDialogBuilder.setTitle("More Apps");
								try {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://search?q=exampledev")));
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/developer?id=exampledev")));
								}
								// Cancelling after the launch closes the dialog, so returning to
								// the app shows the flashlight screen.
								dialog.cancel();

							}
						})
				.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// This button is the only path by which the dialog ends the
								// activity, since onBackPressed never finishes it.
								finish();
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	/**
	 * Starts loading a fresh interstitial into the shared instance; called at creation and after
	 * each close.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	}

}
