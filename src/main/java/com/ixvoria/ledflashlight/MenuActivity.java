/*
 * Full-screen menu that sends the user to one of the app's screens. Seven buttons share one click
 * listener that picks the target activity by view id, starts it and finishes the menu, so the menu
 * is not left on the back stack. Creation also loads a banner ad and an interstitial, which is
 * reloaded after every close.
 */
package com.ixvoria.ledflashlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
	Intent i;
	InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    // Requesting again on each close keeps an interstitial loading for later.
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
		Button menu = findViewById(R.id.menu_but);
		Button main = findViewById(R.id.main);
		Button black = findViewById(R.id.black);
		Button police = findViewById(R.id.police);
		Button changecolor = findViewById(R.id.changecolor);
		Button viewfinder = findViewById(R.id.viewfinder);
		Button signal_light = findViewById(R.id.signal_light);

		// All buttons share the listener below, which tells them apart by id.
		menu.setOnClickListener(onClickListener);
		main.setOnClickListener(onClickListener);
		black.setOnClickListener(onClickListener);
		police.setOnClickListener(onClickListener);
		changecolor.setOnClickListener(onClickListener);
		viewfinder.setOnClickListener(onClickListener);
		signal_light.setOnClickListener(onClickListener);

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			switch (v.getId()) {
			// The menu button and the main button both lead to FlashLight.
			case R.id.menu_but:
				i = new Intent(MenuActivity.this, FlashLight.class);
				startActivity(i);
				// Finishing after each launch removes the menu from the back stack, so Back from
				// the launched screen does not land on it.
				finish();
				break;

			case R.id.main:
				i = new Intent(MenuActivity.this, FlashLight.class);
				startActivity(i);
				finish();
				break;
			case R.id.black:
				i = new Intent(MenuActivity.this, BlackActivity.class);
				startActivity(i);
				finish();
				break;
			case R.id.police:
				i = new Intent(MenuActivity.this, PoliceLightActivity.class);
				startActivity(i);
				finish();
				break;
			case R.id.changecolor:
				i = new Intent(MenuActivity.this, ColorChangeActivity.class);
				startActivity(i);
				finish();
				break;
			case R.id.viewfinder:
				i = new Intent(MenuActivity.this, CameraViewActivity.class);
				startActivity(i);
				finish();
				break;
			case R.id.signal_light:
				i = new Intent(MenuActivity.this, SignalActivity.class);
				startActivity(i);
				finish();
				break;
			// Views with other ids are ignored.
			default:
				break;

			}
		}
	};

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Default handling finishes the menu.
		super.onBackPressed();
		}
	/**
	 * Loads a fresh interstitial into the shared instance, both at creation and after each close.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	}
}
