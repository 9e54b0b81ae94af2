/*
 * Calls each static entry point GameActivity exposes to the native game and checks the side
 * effect: dialogs and their callbacks, rating and store intents, sharing, toasts, network state,
 * reward points and exit. Results sent back to the game are read from the "cocos2d-x" log, and
 * intents from the shadow activity.
 */
package jp.peltenix.cmm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class GameCallsTest extends AppTestBase {

	@Test
	public void dialogsAreSpacedAndReportTheChoice() {
		// Lets 700 ms pass first, the same gap the second dialog below needs before it appears.
		idleFor(700);
		GameActivity.showDialog("Title", "Message", "OK", "Cancel", 7);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The id 7 given to showDialog comes back with the choice, true for the positive button.
		assertEquals("onResultDialog(7, true)", lastGameCall());

		GameActivity.showDialog("", "Sure?", "", "Close", 8);
		idle();
		// Within the gap the second dialog is not shown yet, so the latest is still the first one.
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
		idleFor(700);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
		assertEquals("", shadowOf(dialog).getTitle().toString());
		// An empty positive label hides that button, leaving only Close.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button answers false with its id 8.
		assertEquals("onResultDialog(8, false)", lastGameCall());
	}

	@Test
	public void reviewAsksInTheLocaleLanguageAndOpensTheMarket() {
		// The default locale is global, so it is restored in finally for the tests that follow.
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.US);
			GameActivity.showReviewView();
			assertEquals("Please leave a rating!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			Locale.setDefault(Locale.JAPAN);
			GameActivity.showReviewView();
		} finally {
			Locale.setDefault(locale);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("レビューのお願い", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button opens the market page of the game's own package.
		assertEquals("market://details?id=jp.peltenix.battlefielddash", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void storeViewOpensTheDeveloperPage() {
		GameActivity.showStoreView();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/developer?id=sample_developer", store.getDataString());
	}

	@Test
	public void postSnsSharesTextOrACopiedImage() throws Exception {
		GameActivity.postSns("Hello", "");
		IntentForResult shared = shadowOf(activity).getNextStartedActivityForResult();
		// Sharing is started for a result with request code 1; an empty image path shares the text
		// alone.
		assertEquals(1, shared.requestCode);
		assertEquals(Intent.ACTION_SEND, shared.intent.getAction());
		assertEquals("text/plain", shared.intent.getType());
		assertEquals("Hello", shared.intent.getStringExtra(Intent.EXTRA_TEXT));

		byte[] image = {(byte) 0xFF, (byte) 0xD8, 0, 1, 2};
		File source = new File(activity.getCacheDir(), "shot.jpg");
		Files.write(source.toPath(), image);
		// With an image, the file is copied to screenshot.jpeg under the public pictures
		// directory, and that copy is what is shared.
		GameActivity.postSns("Look", source.getPath());
		shared = shadowOf(activity).getNextStartedActivityForResult();
		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "screenshot.jpeg");
		assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
		assertEquals("image/jpeg", shared.intent.getType());
		assertEquals(Uri.fromFile(copy), shared.intent.getParcelableExtra(Intent.EXTRA_STREAM));

		GameActivity.postSns("Lost", new File(activity.getCacheDir(), "missing.jpg").getPath());
		// A missing image starts no share at all.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void alertShowsAToast() {
		GameActivity.showAlert("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void networkStateTellsMobileFromWifi() {
		ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
		shadowOf(manager).setActiveNetworkInfo(null);
		// No active network gives 0, mobile gives 1 and Wi-Fi gives 2.
		assertEquals(0, GameActivity.getNetworkState());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, GameActivity.getNetworkState());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(2, GameActivity.getNetworkState());
	}

	@Test
	public void rewardPointsReachTheGame() {
		GameActivity.onAddRewardPoints(true, 5);
		assertEquals("addRewardPoints(true, 5)", lastGameCall());
	}

	@Test
	public void runExitFinishesAndEndsTheProcess() {
		GameActivity.runExit();
		assertTrue(activity.isFinishing());
		// runExit both finishes the activity and kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void placeholderCallsDoNothing() {
		// A snapshot of the game's calls so far, to show that the calls below add none.
		List<String> calls = logs("cocos2d-x");
		GameActivity.startGame();
		GameActivity.endGame();
		GameActivity.showAdsWall();
		GameActivity.showRewardView();
		activity.showDialog("command", "ExitAd");
		// Longer than the dialog gap, so a delayed dialog or call would have arrived by now.
		idleFor(1000);
		assertEquals(calls, logs("cocos2d-x"));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
