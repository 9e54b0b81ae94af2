/*
 * Drives the banner, interstitial and rewarded-video paths through GameActivity's static calls.
 * Checks what reaches the game and what was logged under "AdMob" and "i-mobile". Game calls are
 * read from the "cocos2d-x" log, so ShadowLog.clear() before an action limits a check to that
 * action.
 */
package jp.peltenix.cmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import java.util.List;

import jp.peltenix.cmm.ads.InterstitialAdsController.AdsInterstitialType;
import jp.peltenix.cmm.ads.banner.AdmobBannerAdsController;
import jp.peltenix.cmm.ads.banner.BaseBannerAdsController.BannerAdsLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestBase {

	/**
	 * The first AdView in drawing order, the one built when the activity started.
	 */
	private AdView banner() {
		return contentViews(AdView.class).get(0);
	}

	@Test
	public void bannerHidesShowsAndTakesItsLayoutAndSize() {
		GameActivity.hideBanner();
		assertEquals(View.GONE, banner().getVisibility());
		GameActivity.showBanner();
		assertEquals(View.VISIBLE, banner().getVisibility());

		// A 1280x800 screen at 160 dpi, set before a second banner is started so its size is
		// chosen for this display.
		ShadowDisplay display = shadowOf(activity.getWindowManager().getDefaultDisplay());
		display.setWidth(1280);
		display.setHeight(800);
		display.setXdpi(160);
		display.setYdpi(160);
		activity.setBannerAdsLayout(BannerAdsLayout.BOTTOM);
		activity.startAdsBanner();
		// Starting the banner again adds a second AdView rather than replacing the first, so the
		// new one is at index 1.
		AdView bottom = contentViews(AdView.class).get(1);
		int gravity = ((LinearLayout) bottom.getParent()).getGravity();
		// Only the vertical bits are compared, since the layout's gravity may also carry
		// horizontal ones.
		assertEquals(Gravity.BOTTOM, gravity & Gravity.VERTICAL_GRAVITY_MASK);
		assertTrue(logs("AdMob").contains("AdView.setAdSize(FULL_WIDTHx50)"));

		// an empty ad unit id makes no banner, and the calls on it do nothing
		AdmobBannerAdsController.setId("");
		activity.startAdsBanner();
		GameActivity.hideBanner();
		GameActivity.showBanner();
		controller.pause().resume();
		// Still the two earlier AdViews: the empty id built none, and the calls after it left them
		// in place.
		assertEquals(2, contentViews(AdView.class).size());
	}

	@Test
	public void admobInterstitialClosesToTheGameAndLoadsTheNext() throws Exception {
		GameActivity.showBanner();
		GameActivity.showAdsInterstitial();
		// The banner hides while the interstitial is up and comes back once idle runs the posted
		// close.
		assertEquals(View.GONE, banner().getVisibility());
		idle();
		assertEquals("onCloseAdsInterstitial()", lastGameCall());
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Two loads: one when the interstitial controller started and one after the close, for the
		// next showing.
		assertEquals(2, logs("AdMob").stream().filter(m -> m.equals("InterstitialAd.loadAd(YOUR_ADMOB_INTERSTITIAL_ID)")).count());

		// nothing loaded yet: the close is reported at once
		activity.startAdsInterstitial(AdsInterstitialType.ADMOB);
		ShadowLog.clear();
		GameActivity.showAdsInterstitial();
		assertEquals(List.of("onCloseAdsInterstitial()"), logs("cocos2d-x"));

		// the user taps the ad, leaves the app, comes back and closes it: one close, one reload
		Field ad = activity._intersAdsCtr.getClass().getDeclaredField("_adsInterstitialAdmob");
		ad.setAccessible(true);
		AdListener listener = ((InterstitialAd) ad.get(activity._intersAdsCtr)).getAdListener();
		ShadowLog.clear();
		listener.onAdLeftApplication();
		listener.onAdClosed();
		assertEquals(List.of("onCloseAdsInterstitial()"), logs("cocos2d-x"));
		assertEquals(1, logs("AdMob").stream().filter(m -> m.startsWith("InterstitialAd.loadAd")).count());
	}

	@Test
	public void imobileInterstitialClosesToTheGame() {
		activity.startAdsInterstitial(AdsInterstitialType.IMOBILE);
		// NONE after IMOBILE must leave the i-mobile interstitial in place, as the showAd check
		// below requires.
		activity.startAdsInterstitial(AdsInterstitialType.NONE);
		GameActivity.showAdsInterstitial();
		idle();
		assertTrue(logs("i-mobile").contains("showAd(YOUR_IMOBILE_SPOT_ID)"));
		assertEquals("onCloseAdsInterstitial()", lastGameCall());
	}

	@Test
	public void rewardedVideoHidesTheBannerAndReportsTheReward() {
		GameActivity.showBanner();
		ShadowLog.clear();
		GameActivity.showVideoAds();
		// The reward sequence is delayed: at 699 ms nothing has reached the game, and at 700 ms
		// all three calls arrive together.
		idleFor(699);
		assertTrue(logs("cocos2d-x").isEmpty());
		idleFor(1);
		assertEquals(List.of("onShowVideoAds()", "onResultVideoAds(true)", "onCloseVideoAds()"), logs("cocos2d-x"));
		List<String> admob = logs("AdMob");
		// retainAll keeps log order, so this checks that the banner pauses before the video shows
		// and resumes after it.
		admob.retainAll(List.of("AdView.pause()", "RewardedVideoAd.show()", "AdView.resume()"));
		assertEquals(List.of("AdView.pause()", "RewardedVideoAd.show()", "AdView.resume()"), admob);
		assertEquals(View.VISIBLE, banner().getVisibility());

		// With an empty video id no video is shown; after the same 700 ms the close comes before a
		// false result, the reverse of the order above.
		activity.setAdsVideoAdmobId("");
		activity.startAdsVideo();
		ShadowLog.clear();
		GameActivity.showVideoAds();
		idleFor(700);
		assertEquals(List.of("onCloseVideoAds()", "onResultVideoAds(false)"), logs("cocos2d-x"));
	}

	@Test
	public void lifecycleReachesTheBannerAndTheVideo() {
		ShadowLog.clear();
		controller.pause();
		assertTrue(logs("AdMob").containsAll(List.of("AdView.pause()", "RewardedVideoAd.pause()")));
		controller.resume();
		assertTrue(logs("AdMob").containsAll(List.of("AdView.resume()", "RewardedVideoAd.resume()")));
		controller.pause().stop().destroy();
		// Cleared so tearDown does not run the lifecycle again.
		controller = null;
		assertTrue(logs("AdMob").containsAll(List.of("AdView.destroy()", "RewardedVideoAd.destroy()")));
		assertTrue(logs("i-mobile").contains("activityDestory()"));
	}
}
