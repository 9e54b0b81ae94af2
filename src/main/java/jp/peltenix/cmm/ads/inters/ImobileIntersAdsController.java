/*
 * Shows i-mobile full-screen interstitials. init registers and starts the spot from the ids given
 * to setId, show displays it on the UI thread, and the close callback hands control back to the
 * activity.
 */
package jp.peltenix.cmm.ads.inters;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.peltenix.cmm.GameActivity;

public class ImobileIntersAdsController extends BaseIntersAdsController {

    /**
     * i-mobile ids shared by every instance; set them with setId before init.
     */
    static protected String _publisherId;
    static protected String _mediaId;
    static protected String _spotId;

    static public void setId(String publisherId, String mediaId, String spotId) {
        _publisherId = publisherId;
        _mediaId = mediaId;
        _spotId = spotId;
    }

    @Override
    public void onDestroy() {
        // Reached through onDestroyAll, which then clears the registry, so a new activity must
        // call init on this controller again.
        ImobileSdkAd.activityDestory();

        release();
        super.onDestroy();
    }

    @Override
    public void init(GameActivity activity) {
        super.init(activity);

        // The ids are static and read here, so setId has to run before init.
        ImobileSdkAd.registerSpotFullScreen(_activity, _publisherId, _mediaId, _spotId);
        ImobileSdkAd.start(_spotId);
    }

    @Override
    public void show() {
        super.show();
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImobileSdkAd.showAd(_activity, _spotId, new ImobileSdkAdListener() {
                    @Override
                    public void onAdCloseCompleted() {
                        _activity.onShowAdsInterstitialClose();
                    }
                });
            }
        });
    }
}
