// Stand-in for the ads SDK (see README): the listener whose onAdClosed the screens override.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
