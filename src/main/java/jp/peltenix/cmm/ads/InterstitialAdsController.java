/*
 * Holds only the enum naming which network serves interstitial ads.
 */
package jp.peltenix.cmm.ads;

public class InterstitialAdsController {

    /** インタースティシャル広告タイプ
     */
    public enum AdsInterstitialType {
        NONE,
        IMOBILE,
        ADMOB,
    };

}
