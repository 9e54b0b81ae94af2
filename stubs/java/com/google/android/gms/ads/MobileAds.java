/*
 * Stand-in for the AdMob SDK's entry point, which can't be had here (ad services are not rebuilt).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

	public static final String TAG = "AdMob";

	public static void initialize(Context context, String applicationCode) {
		Log.d(TAG, "MobileAds.initialize(" + applicationCode + ")");
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		// A new object for each call here; AdMob hands back one shared instance.
		return new RewardedVideoAd();
	}
}
