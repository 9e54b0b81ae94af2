/*
 * Checks the AST icon ads GameActivity builds: each show type's cell count and size, and that the
 * view starts hidden. Also checks that loading runs only while the view is shown and the activity
 * is resumed, and covers position, title colour and the promotion broadcast.
 */
package jp.peltenix.cmm.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import jp.maru.mrd.IconCell;
import jp.peltenix.cmm.AppTestBase;
import jp.peltenix.cmm.GameActivity;
import jp.peltenix.cmm.ads.AdsIconActivity.AdsIconShowType;
import jp.peltenix.cmm.ads.AdsIconActivity.AdsIconTextColor;
import jp.peltenix.cmm.ads.AdsIconActivity.AdsIconType;

import org.junit.Test;

public class AdsIconTest extends AppTestBase {

	/** Builds the icon view again, as startAdsIconAst does once per activity. */
	private ViewGroup restart(AdsIconShowType showType) {
		// startAdsIconAst builds only while _astLoader is null, so clearing it forces a fresh
		// view.
		activity._astLoader = null;
		activity.startAdsIconAst(showType);
		return (ViewGroup) activity._astAdView;
	}

	@Test
	public void eachShowTypeBuildsItsCellsHidden() {
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// Each row holds the show type, the expected cell count and the cell side in units of a
		// 480-high screen.
		Object[][] types = {
				{AdsIconShowType.LINE, 4, 60}, {AdsIconShowType.SIDE, 2, 60},
				{AdsIconShowType.LINE_SMALL, 6, 50}, {AdsIconShowType.RIGHT2, 2, 48}};
		for(Object[] type : types) {
			ViewGroup view = restart((AdsIconShowType) type[0]);
			assertEquals(type[0].toString(), type[1], view.getChildCount());
			// On an 800-pixel-high screen, LINE cells would be 800 * 60 / 480 = 100 pixels square.
			int side = height * (Integer) type[2] / 480;
			for(int i = 0; i < view.getChildCount(); i++) {
				IconCell cell = (IconCell) view.getChildAt(i);
				assertEquals(side, cell.getLayoutParams().width);
				assertEquals(side, cell.getLayoutParams().height);
			}
			assertEquals(View.GONE, view.getVisibility());
		}

		View built = activity._astAdView;
		activity._astLoader = null;
		activity.setAdsIconAstId("");
		activity.startAdsIconAst(AdsIconShowType.LINE);
		// With an empty id no loader is made, and the view built earlier is left as it was.
		assertNull(activity._astLoader);
		assertSame(built, activity._astAdView);
	}

	@Test
	public void loadingFollowsVisibility() {
		GameActivity.showAdsResultBanner();
		assertEquals(View.VISIBLE, activity._astAdView.getVisibility());
		// Showing starts loading; pausing stops it and resuming starts it again.
		assertTrue(activity._astLoader.isLoading());
		controller.pause();
		assertFalse(activity._astLoader.isLoading());
		controller.resume();
		assertTrue(activity._astLoader.isLoading());

		GameActivity.hideAdsResultBanner();
		assertEquals(View.GONE, activity._astAdView.getVisibility());
		assertFalse(activity._astLoader.isLoading());
		controller.pause();
		controller.resume();
		// Once the view is hidden, resume does not restart loading.
		assertFalse(activity._astLoader.isLoading());
	}

	@Test
	public void positionAndTextColour() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		activity.setAdsIconPosition(AdsIconType.AST, 160, 240);
		// (160, 240) is the middle of the 320x480 base, so the padding is half the screen each
		// way.
		assertEquals(metrics.widthPixels / 2, activity._astAdView.getPaddingLeft());
		assertEquals(metrics.heightPixels / 2, activity._astAdView.getPaddingTop());

		assertEquals(Color.WHITE, ((IconCell) ((ViewGroup) activity._astAdView).getChildAt(0)).getTitleColor());
		activity.setAdsIconTextColor(AdsIconTextColor.BLACK);
		// The colour is applied when cells are built, so the view is rebuilt to see black.
		assertEquals(Color.BLACK, ((IconCell) restart(AdsIconShowType.LINE).getChildAt(0)).getTitleColor());
	}

	@Test
	public void promotionSendsAnOrderedBroadcast() {
		// One-element arrays let the anonymous receiver hand back what it saw.
		final Intent[] received = {null};
		final boolean[] ordered = {false};
		activity.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received[0] = intent;
				ordered[0] = isOrderedBroadcast();
			}
		}, new IntentFilter("jp.maru.mrd.ACTION_CV"));
		long before = System.currentTimeMillis();
		activity.setAdsIconPromotion("jp.peltenix.other");
		idle();
		assertTrue(ordered[0]);
		assertEquals("jp.peltenix.other", received[0].getStringExtra("ast-promotion"));
		assertEquals("jp.peltenix.battlefielddash", received[0].getStringExtra("src-package"));
		// The timestamp must be no earlier than just before the promotion was sent.
		assertTrue(received[0].getLongExtra("timestamp", 0) >= before);
	}
}
