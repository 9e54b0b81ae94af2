/*
 * Gives each test a fully started BattlefieldDash and helpers to drive its main looper and read
 * results. setUp builds the activity through resume, and tearDown winds it down unless a test has
 * already destroyed it and set controller to null. Tests that override setUp must call start
 * themselves.
 */
package jp.peltenix.cmm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.peltenix.battlefielddash.BattlefieldDash;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts BattlefieldDash as the launcher does, and reads what the stand-ins logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected ActivityController<BattlefieldDash> controller;
	protected BattlefieldDash activity;

	@Before
	public void setUp() throws Exception {
		start();
	}

	protected void start() {
		controller = Robolectric.buildActivity(BattlefieldDash.class).setup();
		activity = controller.get();
		// Runs work the activity posted while starting, so ads and views exist before the test
		// looks.
		idle();
	}

	@After
	public void tearDown() {
		if(controller != null) {
			controller.pause().stop().destroy();
		}
	}

	public static void idle() {
		// Runs only tasks already due; delayed ones need idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper's clock run on by millis, running what falls due. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Messages logged under tag; "cocos2d-x" is what the native game received. */
	public static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/** The native game's last received call. */
	public static String lastGameCall() {
		List<String> calls = logs("cocos2d-x");
		// Throws if the game has received no call yet.
		return calls.get(calls.size() - 1);
	}

	/** Lets the house banner's data request finish and its result reach the main thread. */
	public static void waitForDownload() throws InterruptedException {
		// Polls every 20 ms, at most 500 times (about 10 s), running the main looper each time so
		// the task's result is delivered. It returns quietly if the log never shows onPostExecute.
		for(int i = 0; i < 500 && logs("DownloadTask").stream().noneMatch(m -> m.startsWith("onPostExecute")); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	/** Views of type in the activity's content, in drawing order. */
	protected <T extends View> List<T> contentViews(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(activity.findViewById(android.R.id.content), type, found);
		return found;
	}

	/**
	 * Depth first, each parent before its children, so index 0 is the outermost, earliest match.
	 */
	private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
		if(type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if(view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for(int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), type, found);
			}
		}
	}
}
