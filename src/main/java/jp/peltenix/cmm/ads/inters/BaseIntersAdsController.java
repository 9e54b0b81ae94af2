/*
 * Interstitial base that adds nothing to the shared ads controller.
 */
package jp.peltenix.cmm.ads.inters;

import jp.peltenix.cmm.ads.BaseAdsController;

public class BaseIntersAdsController extends BaseAdsController {

}
