/*
 * Stand-in for the i-mobile SDK, which can't be had here (ad services are not rebuilt): it logs
 * what it is asked (tag i-mobile), and a shown full-screen ad closes at once, answered on the main
 * looper.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ImobileSdkAd {

	private static final String TAG = "i-mobile";

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotFullScreen(" + publisherId + ", " + mediaId + ", " + spotId + ")");
	}

	public static void start(String spotId) {
		Log.d(TAG, "start(" + spotId + ")");
	}

	public static void showAd(Activity activity, String spotId, ImobileSdkAdListener listener) {
		Log.d(TAG, "showAd(" + spotId + ")");
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdCloseCompleted());
	}

	public static void activityDestory() {
		Log.d(TAG, "activityDestory()");
	}
}
