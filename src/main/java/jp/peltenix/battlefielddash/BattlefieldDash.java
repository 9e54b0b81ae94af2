/*
 * Sets up the activity on creation by passing ad, leaderboard and analytics identifiers to the
 * GameActivity base class and to the ad controller classes. It also translates leaderboard score
 * names into configured identifiers. onCreate calls the superclass first. For each ad group it
 * then passes the identifiers before making the matching start call. updateLeaderboardsIdentifier
 * is an override that the base class can call with a score name.
 */
package jp.peltenix.battlefielddash;

import android.os.Bundle;

import jp.peltenix.cmm.GameActivity;
import jp.peltenix.cmm.ads.AdsIconActivity;
import jp.peltenix.cmm.ads.InterstitialAdsController;
import jp.peltenix.cmm.ads.banner.AdmobBannerAdsController;
import jp.peltenix.cmm.ads.inters.AdmobIntersAdsController;
import jp.peltenix.cmm.ads.inters.ImobileIntersAdsController;

import org.cocos2dx.lib.Cocos2dxHelper;

public class BattlefieldDash extends GameActivity implements Cocos2dxHelper.Cocos2dxHelperListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//バナー広告準備
		AdmobBannerAdsController.setId("YOUR_ADMOB_BANNER_ID");//Admob
        startAdsBanner();

        //アイコン広告準備
        setAdsIconTextColor(AdsIconActivity.AdsIconTextColor.WHITE);
        setAdsIconAstId("YOUR_AST_ID");//ASTERISK
        setAdsIconPromotion("jp.peltenix.battlefielddash");
        startAdsIconAst(AdsIconActivity.AdsIconShowType.LINE);
        setAdsIconPosition(AdsIconActivity.AdsIconType.AST, 0, 240);

        //インタースティシャル広告準備
        AdmobIntersAdsController.setId("YOUR_ADMOB_INTERSTITIAL_ID");
        ImobileIntersAdsController .setId("YOUR_IMOBILE_PUBLISHER_ID","YOUR_IMOBILE_MEDIA_ID","YOUR_IMOBILE_SPOT_ID");
        // Both the Admob and i-mobile interstitial controllers receive identifiers above, but only
        // the ADMOB type is passed here.
        startAdsInterstitial(InterstitialAdsController.AdsInterstitialType.ADMOB);

      //自社アプリバナー広告準備
        startAdsHouseBanner();

      //ビデオ広告準備
        setAdsVideoAdmobId("YOUR_ADMOB_VIDEO_ID");
        startAdsVideo();

        //リーダーボード準備
		initLeaderboards();

		//アナリティクス準備
        setAnalyticsId("YOUR_ANALYTICS_ID");
    }

	/**
	 * Maps the four fixed score names to leaderboard identifiers. For example,
	 * "jp.peltenix.battlefielddash.scorehard" becomes "YOUR_LEADERBOARD_ID_HARD". Any other name
	 * is returned unchanged, and a null name throws NullPointerException at the first equals call.
	 */
	@Override
	protected String updateLeaderboardsIdentifier(String name) {
		if(name.equals("jp.peltenix.battlefielddash.scoreeasy")) {
			name = "YOUR_LEADERBOARD_ID_EASY";
		}else if(name.equals("jp.peltenix.battlefielddash.scorenormal")) {
			name = "YOUR_LEADERBOARD_ID_NORMAL";
		}else if(name.equals("jp.peltenix.battlefielddash.scorehard")) {
			name = "YOUR_LEADERBOARD_ID_HARD";
		}else if(name.equals("jp.peltenix.battlefielddash.scoretotal")) {
			name = "YOUR_LEADERBOARD_ID_TOTAL";
		}
		return name;
	}

}
