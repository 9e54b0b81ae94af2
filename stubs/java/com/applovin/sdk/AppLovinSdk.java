/*
 * Stand-in for the AppLovin SDK, which can't be had here (ad services are not rebuilt): it logs
 * the start.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

	public static void initializeSdk(Context context) {
		Log.d("AppLovin", "initializeSdk(" + context.getPackageName() + ")");
	}
}
