/*
 * Stand-in for the AdMob SDK's rewarded video, which can't be had here (ad services are not
 * rebuilt): a load for an empty ad unit id fails, another loads; a shown video opens, starts,
 * rewards and closes. It logs what it is asked (tag AdMob) and answers on the main looper.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

	private final Handler _main = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener _listener;
	private boolean _isLoaded = false;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		_listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		Log.d(MobileAds.TAG, "RewardedVideoAd.loadAd(" + adUnitId + ")");
		_main.post(() -> {
			if(adUnitId.isEmpty()) {
				_listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				_isLoaded = true;
				_listener.onRewardedVideoAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return _isLoaded;
	}

	public void show() {
		Log.d(MobileAds.TAG, "RewardedVideoAd.show()");
		// Runs the whole open, start, reward and close sequence at once, even when nothing is
		// loaded; AdMob shows nothing unless a video is loaded.
		_isLoaded = false;
		_main.post(() -> {
			_listener.onRewardedVideoAdOpened();
			_listener.onRewardedVideoStarted();
			_listener.onRewarded(new RewardItem() {
			});
			_listener.onRewardedVideoAdClosed();
		});
	}

	public void resume(Context context) {
		Log.d(MobileAds.TAG, "RewardedVideoAd.resume()");
	}

	public void pause(Context context) {
		Log.d(MobileAds.TAG, "RewardedVideoAd.pause()");
	}

	public void destroy(Context context) {
		Log.d(MobileAds.TAG, "RewardedVideoAd.destroy()");
	}
}
