/*
 * Stand-in for the i-mobile SDK's listener, which can't be had here: the callback that the project
 * overrides.
 */
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {

	public void onAdCloseCompleted() {
	}
}
