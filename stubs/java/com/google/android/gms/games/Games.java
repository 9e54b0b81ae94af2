/*
 * Stand-in for Google Play games' leaderboards, which can't be had here (game services are not
 * rebuilt): it gives the leaderboards screen's intent and logs each score (tag Games).
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final class Leaderboards {

		public static final String ACTION_SHOW_ALL = "com.google.android.gms.games.SHOW_LEADERBOARDS";

		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent(ACTION_SHOW_ALL);
		}

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Log.d("Games", "submitScore(" + leaderboardId + ", " + score + ")");
		}
	}
}
