// Stand-in for the ads SDK (see README): show() opens a plain dialog standing for the ad; the
// listener's onAdClosed runs only when the user dismisses it.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {
	private final Context mContext;
	private AdListener mListener;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		new AlertDialog.Builder(mContext).setMessage("Ad").setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						// Read at dismissal, so a listener set after show() is the one called.
						mListener.onAdClosed();
					}
				}).show();
	}
}
