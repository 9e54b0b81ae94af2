/*
 * Places a Google Mobile Ads banner inside a full-screen linear layout laid over the activity's
 * content, aligned by the gravity the base class derives from the chosen position, and sends one
 * ad request. init builds the view once, and only when a non-empty unit id was set beforehand
 * through the static setId, which all instances share. The lifecycle callbacks, show and hide
 * pause or resume the view once it exists, and onDestroy and release destroy it.
 */
package jp.peltenix.cmm.ads.banner;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.peltenix.cmm.GameActivity;
import jp.peltenix.cmm.Utils;

public class AdmobBannerAdsController extends BaseBannerAdsController {

    /**
     * Shared by every instance and read by init, so it has to be set before init runs.
     */
    static protected String _appId;

    protected AdView _view;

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
        if(_view!=null) _view.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(_view!=null) _view.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if(_view!=null) _view.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void init(GameActivity activity, BannerAdsLayout layout) {
        super.init(activity, layout);

        // An existing view stops a second init from stacking another overlay, and an empty id
        // skips the banner entirely.
        if(_view==null&&0<_appId.length()) {

            LinearLayout activityLayout = new LinearLayout(_activity);
            activityLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            activityLayout.setGravity(getAdsBannerLayoutGravity());

            _view = new AdView(_activity);
            _view.setAdUnitId(_appId);
            // Tablets get the size that stretches to the screen width, and phones get the fixed
            // standard banner.
            _view.setAdSize(Utils.isTablet(_activity)?AdSize.SMART_BANNER:AdSize.BANNER);

            activityLayout.addView(_view);
            // Added on top of the current content instead of replacing it, so the game view stays
            // underneath the banner.
            _activity.addContentView(activityLayout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            AdRequest req = new AdRequest.Builder().build();
            _view.loadAd(req);
            Log.d("ADS", "startAdmob()");
        }

    }

    @Override
    public void release() {
        if(_view!=null) _view.destroy();
        super.release();
    }

    @Override
    public void show() {
        super.show();
        if(_view!=null) {
            _view.resume();
            _view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hide() {
        if(_view!=null) {
            _view.pause();
            // GONE rather than INVISIBLE, so the hidden banner takes no room in its layout.
            _view.setVisibility(View.GONE);
        }
    }

}
