/*
 * Holds the banner's screen position, which starts as TOP, and turns it into a gravity for the
 * ad's container; the one-argument init keeps the current position.
 */
package jp.peltenix.cmm.ads.banner;

import android.view.Gravity;

import jp.peltenix.cmm.GameActivity;
import jp.peltenix.cmm.ads.BaseAdsController;

public class BaseBannerAdsController extends BaseAdsController {

    /** バナー広告の表示位置
     */
    public enum BannerAdsLayout {
        NONE,
        TOP,
        BOTTOM,
    };

    /** 広告タイプ
     */
    public enum BannerAdsType {
        NONE,
        NEND,
        ADMOB,
    };

    protected BannerAdsLayout _layout = BannerAdsLayout.TOP;

    @Override
    public void init(GameActivity activity) {
        init(activity, _layout);
    }

    public void init(GameActivity activity, BannerAdsLayout layout) {
        super.init(activity);
        _layout = layout;
    }

    public void hide() {
    }

    /**
     * BOTTOM centres the ad horizontally at the bottom, and TOP, NONE or anything else centres it
     * at the top.
     */
    protected int getAdsBannerLayoutGravity() {
        int gravity;
        switch(_layout) {
        case BOTTOM:
            gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            break;
        case TOP:
        default:
            gravity = Gravity.CENTER | Gravity.TOP;
        }
        return gravity;
    }

}
