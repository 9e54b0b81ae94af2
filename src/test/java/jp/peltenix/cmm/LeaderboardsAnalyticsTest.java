/*
 * Checks leaderboard and analytics calls. showRankView signs in, asks the game for its scores and
 * opens every leaderboard, and submitRankData maps names and values. Analytics hits go out only
 * from an activity that has an id set.
 */
package jp.peltenix.cmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class LeaderboardsAnalyticsTest extends AppTestBase {

	@Test
	public void showRankViewSignsInAndOpensEveryLeaderboard() {
		GameActivity.showRankView();
		idle();
		assertTrue(logs("GameHelper").contains("beginUserInitiatedSignIn()"));
		assertTrue(logs("cocos2d-x").contains("submitRankData()"));
		IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Games.Leaderboards.ACTION_SHOW_ALL, opened.intent.getAction());
		assertEquals(5001, opened.requestCode);
	}

	@Test
	public void submitRankDataMapsTheNameAndDropsTheDot() {
		GameActivity.submitRankData("jp.peltenix.battlefielddash.scoreeasy", "12.34");
		// Before any sign-in a score is not submitted.
		assertTrue(logs("Games").isEmpty());

		GameActivity.showRankView();
		idle();
		for(String name : new String[] {"scoreeasy", "scorenormal", "scorehard", "scoretotal"}) {
			// The four known suffixes map to their leaderboard ids, and "12.34" is sent as 1234
			// with the dot removed.
			GameActivity.submitRankData("jp.peltenix.battlefielddash." + name, "12.34");
		}
		// An unknown name is passed through unchanged as the leaderboard id.
		GameActivity.submitRankData("other.board", "7");
		assertEquals(List.of("submitScore(YOUR_LEADERBOARD_ID_EASY, 1234)", "submitScore(YOUR_LEADERBOARD_ID_NORMAL, 1234)",
				"submitScore(YOUR_LEADERBOARD_ID_HARD, 1234)", "submitScore(YOUR_LEADERBOARD_ID_TOTAL, 1234)",
				"submitScore(other.board, 7)"), logs("Games"));
	}

	@Test
	public void analyticsSendsOnlyOnceAnIdIsSet() {
		GameActivity.sendAnalyticsScene("title");
		GameActivity.sendAnalyticsEvent("game", "clear", "stage1", 3);
		List<String> sent = List.of("send(YOUR_ANALYTICS_ID, title, {type=screenview})",
				"send(YOUR_ANALYTICS_ID, null, {action=clear, category=game, label=stage1, type=event, value=3})");
		assertEquals(sent, logs("Analytics"));

		// A plain GameActivity has no analytics id; the log still holding only the two earlier
		// hits shows it sent nothing.
		ActivityController<GameActivity> noId = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity.sendAnalyticsScene("title");
		GameActivity.sendAnalyticsEvent("game", "clear", "stage1", 3);
		assertEquals(sent, logs("Analytics"));
		// This second activity is outside controller, so it is wound down here.
		noId.pause().stop().destroy();
	}
}
