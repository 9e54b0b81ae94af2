/*
 * Checks the house banner end to end: the app list fetched from AppDataServer, the choice of the
 * first app not installed, showing and hiding it, and what DownloadTask returns.
 */
package jp.peltenix.cmm;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;

import jp.peltenix.cmm.ads.MyBannerAdsView;
import jp.peltenix.server.AppDataServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HouseBannerTest extends AppTestBase {

	@Override
	public void setUp() {
		// each test starts the app itself, with or without the app-data stand-in
	}

	private MyBannerAdsView houseBanner() {
		return contentViews(MyBannerAdsView.class).get(0);
	}

	@Test
	public void showsTheFirstAppNotInstalled() throws Exception {
		PackageInfo first = new PackageInfo();
		first.packageName = "jp.peltenix.sample.first";
		// Marks the first sample app as installed so the banner must skip to the second.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(first);
		try(AppDataServer server = new AppDataServer()) {
			start();
			waitForDownload();
		}
		// Data alone does not show the banner; it waits for showMyBanner.
		assertEquals(View.GONE, houseBanner().getVisibility());
		GameActivity.showMyBanner();
		assertEquals(View.VISIBLE, houseBanner().getVisibility());
		assertEquals("Sample App Two", houseBanner().getText().toString());
		houseBanner().performClick();
		assertEquals("market://details?id=jp.peltenix.sample.second", shadowOf(activity).getNextStartedActivity().getDataString());
		GameActivity.hideMyBanner();
		assertEquals(View.GONE, houseBanner().getVisibility());
	}

	@Test
	public void showsNothingWhenTheRequestFails() throws Exception {
		start();
		waitForDownload();
		GameActivity.showMyBanner();
		assertEquals(View.GONE, houseBanner().getVisibility());
	}

	@Test
	public void downloadTaskGivesTheJoinedBodyOrEmpty() throws Exception {
		try(AppDataServer server = new AppDataServer()) {
			// The expected body is the data file's lines joined with no separator, so line breaks
			// are not kept.
			String joined = String.join("", Files.readAllLines(Paths.get(AppDataServer.DATA_FILE)));
			assertEquals(joined, new DownloadTask().execute(GameActivity.APP_DATA_URL).get(10, SECONDS));
			assertEquals("", new DownloadTask().execute("http://manage.studio.example/missing").get(10, SECONDS));
		}
		// Once the server is closed, the same URL yields an empty string too.
		assertEquals("", new DownloadTask().execute(GameActivity.APP_DATA_URL).get(10, SECONDS));
	}
}
