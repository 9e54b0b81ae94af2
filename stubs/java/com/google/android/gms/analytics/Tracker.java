/*
 * Stand-in for Google Analytics' tracker, which can't be had here: each hit is logged (tag
 * Analytics) with the tracker id, the screen name and the hit's fields.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

	private final String _trackingId;
	private String _screenName;

	Tracker(String trackingId) {
		_trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		_screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.d("Analytics", "send(" + _trackingId + ", " + _screenName + ", " + new TreeMap<>(hit) + ")");
	}
}
