/*
 * Stand-in for the AdMob SDK's interstitial, which can't be had here (ad services are not
 * rebuilt): a load for an empty ad unit id fails, another loads; a shown ad closes at once. It
 * logs what it is asked (tag AdMob) and answers on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private final Handler _main = new Handler(Looper.getMainLooper());
	private String _adUnitId = "";
	private AdListener _listener = new AdListener();
	private boolean _isLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	public AdListener getAdListener() {
		return _listener;
	}

	public void loadAd(AdRequest request) {
		Log.d(MobileAds.TAG, "InterstitialAd.loadAd(" + _adUnitId + ")");
		_main.post(() -> {
			if(_adUnitId.isEmpty()) {
				_listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				_isLoaded = true;
				_listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return _isLoaded;
	}

	public void show() {
		Log.d(MobileAds.TAG, "InterstitialAd.show(" + _adUnitId + ")");
		// Posts onAdClosed even when nothing is loaded; AdMob's InterstitialAd then shows nothing
		// and calls no callback.
		_isLoaded = false;
		_main.post(() -> _listener.onAdClosed());
	}

	public String getMediationAdapterClassName() {
		return _isLoaded ? InterstitialAd.class.getName() : null;
	}
}
