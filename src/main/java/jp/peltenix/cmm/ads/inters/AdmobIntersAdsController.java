/*
 * Loads a Google Mobile Ads interstitial under the unit id set through the static setId and shows
 * it on request. init drops any earlier ad and starts a fresh request. When the ad closes, or when
 * show finds nothing loaded, the activity gets its interstitial-close callback and init is called
 * on _ctr so another ad starts loading. A failed load reports that same close callback but starts
 * no new request. onDestroy calls ImobileSdkAd.activityDestory before releasing.
 */
package jp.peltenix.cmm.ads.inters;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.peltenix.cmm.GameActivity;

public class AdmobIntersAdsController extends BaseIntersAdsController {

    static protected String _appId;

    protected InterstitialAd    _adsInterstitialAdmob;

    static public void setId(String appId) {
        _appId = appId;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ImobileSdkAd.activityDestory();

        release();
        super.onDestroy();
    }

    @Override
    public void init(GameActivity activity) {
        super.init(activity);

        // Dropping the old reference first leaves each init holding only the ad it builds.
        release();

        _adsInterstitialAdmob = new InterstitialAd(_activity);
        _adsInterstitialAdmob.setAdUnitId(_appId);
        _adsInterstitialAdmob.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                _activity.onShowAdsInterstitialClose();
                _ctr.init(_activity);
            }
            @Override
            public void onAdLeftApplication() {
                // The ad is still open; onAdClosed reports the close when the user comes back.
            }
            @Override
            public void onAdLoaded() {
                Log.d("ADS", "inters(admob)> loaded("+_adsInterstitialAdmob.getMediationAdapterClassName()+")");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                _activity.onShowAdsInterstitialClose();
            }
        });

        AdRequest req = new AdRequest.Builder().build();
        _adsInterstitialAdmob.loadAd(req);
    }

    @Override
    public void release() {
        _adsInterstitialAdmob = null;
        super.release();
    }

    @Override
    public void show() {
        super.show();
        // The check and the show are posted to the UI thread, so callers on any thread can use
        // show.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_adsInterstitialAdmob.isLoaded()) {
                    _adsInterstitialAdmob.show();
                    Log.d("ADS", "inters(admob)> show("+_adsInterstitialAdmob.getMediationAdapterClassName()+")");
                } else {
                    // With no ad ready, the caller still gets the close callback at once, and a
                    // new load begins for the next time.
                    _activity.onShowAdsInterstitialClose();
                    _ctr.init(_activity);
                }
            }
        });
    }
}
