/*
 * Stand-in for Google Play games' sign-in helper, which can't be had here (sign-in services are
 * not rebuilt): a user-initiated sign-in always succeeds, answered on the main looper. It logs what
 * it is asked (tag GameHelper).
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private static final String TAG = "GameHelper";

	private final GoogleApiClient _apiClient = new GoogleApiClient();
	private GameHelperListener _listener;
	private boolean _isSignedIn = false;

	public GameHelper(Activity activity, int clientsToUse) {
		Log.d(TAG, "GameHelper(" + clientsToUse + ")");
	}

	public void setup(GameHelperListener listener) {
		_listener = listener;
	}

	public boolean isSignedIn() {
		return _isSignedIn;
	}

	/**
	 * Only logs, so no automatic sign-in is tried and isSignedIn() stays false until
	 * beginUserInitiatedSignIn(); the real helper connects here.
	 */
	public void onStart(Activity activity) {
		Log.d(TAG, "onStart()");
	}

	public void onStop() {
		Log.d(TAG, "onStop()");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + ", " + resultCode + ")");
	}

	public void beginUserInitiatedSignIn() {
		Log.d(TAG, "beginUserInitiatedSignIn()");
		new Handler(Looper.getMainLooper()).post(() -> {
			_isSignedIn = true;
			_listener.onSignInSucceeded();
		});
	}

	public GoogleApiClient getApiClient() {
		return _apiClient;
	}
}
