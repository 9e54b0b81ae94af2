/*
 * Starts the whole game while an AppDataServer serves the app list. Checks that the game view, the
 * AdMob banner, four icon cells and the house banner are all built.
 */
package jp.peltenix.battlefielddash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;

import jp.maru.mrd.IconCell;
import jp.peltenix.cmm.AppTestBase;
import jp.peltenix.cmm.ads.MyBannerAdsView;
import jp.peltenix.server.AppDataServer;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class BattlefieldDashTest extends AppTestBase {

	@Override
	public void setUp() {
		// started in the test, with the app-data stand-in serving
	}

	@Test
	public void startsWithEveryAdAndStops() throws Exception {
		// The server only needs to live until the house banner's download has finished.
		try(AppDataServer server = new AppDataServer()) {
			start();
			waitForDownload();
		}
		assertEquals(1, contentViews(Cocos2dxGLSurfaceView.class).size());
		assertEquals(1, contentViews(AdView.class).size());
		assertEquals(4, contentViews(IconCell.class).size());
		MyBannerAdsView houseBanner = contentViews(MyBannerAdsView.class).get(0);
		assertEquals("Sample App One", houseBanner.getText().toString());
		assertTrue(logs("cocos2d-x").contains("onPostSnsClose()"));

		controller.pause().stop().destroy();
		// Cleared so tearDown does not pause the destroyed activity again.
		controller = null;
	}
}
