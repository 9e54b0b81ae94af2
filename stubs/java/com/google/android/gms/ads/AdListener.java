/*
 * Stand-in for the AdMob SDK's ad listener, which can't be had here: the callbacks that the
 * project overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}
}
