/*
 * Stand-in for the AdMob SDK's banner view, which can't be had here (ad services are not rebuilt):
 * a plain solid bar of its ad size that logs what it is asked (tag AdMob).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String _adUnitId = "";
	private AdSize _adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		_adSize = adSize;
		Log.d(MobileAds.TAG, "AdView.setAdSize(" + adSize + ")");
		requestLayout();
	}

	/**
	 * Only logs, with "refused" for an empty id, and never loads; AdMob's AdView throws
	 * IllegalStateException when loadAd runs before the ad unit id and size are set.
	 */
	public void loadAd(AdRequest request) {
		Log.d(MobileAds.TAG, "AdView.loadAd(" + _adUnitId + ")" + (_adUnitId.isEmpty() ? ": refused" : ""));
	}

	public void resume() {
		Log.d(MobileAds.TAG, "AdView.resume()");
	}

	public void pause() {
		Log.d(MobileAds.TAG, "AdView.pause()");
	}

	public void destroy() {
		Log.d(MobileAds.TAG, "AdView.destroy()");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = _adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(_adSize.width * density);
		setMeasuredDimension(width, Math.round(_adSize.height * density));
	}
}
