// Stand-in for the ads SDK (see README): a request carries nothing, as no ad service is asked.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
