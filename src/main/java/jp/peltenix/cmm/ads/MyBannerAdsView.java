/*
 * A TextView styled as a house banner. setAppData picks which app to advertise and setAdsVisible
 * records whether the game wants it shown. Both end in updateVisibility, which shows the view only
 * when both hold, and a tap opens the chosen app's market page.
 */
package jp.peltenix.cmm.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import jp.peltenix.cmm.Utils;
import jp.peltenix.cmm.entities.AppDataEntity;

/**
 * 自社バナー広告View: shows the name of the first of the studio's apps that is not installed, and a
 * tap opens its market page. It stays hidden until setAdsVisible(true), and while there is no such
 * app.
 */
public class MyBannerAdsView extends TextView {

	protected static final String TAG = "MyBannerAdsView";

	protected AppDataEntity.App _app = null;
	protected boolean _isAdsVisible = false;

	public MyBannerAdsView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		setGravity(Gravity.CENTER);
		setPadding(24, 12, 24, 12);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(_app != null) {
					Uri uri = Uri.parse("market://details?id=" + _app.packageName);
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			}
		});
		// _app is still null here, so a new banner always starts GONE.
		updateVisibility();
	}

	public void setAppData(AppDataEntity dataEt) {
		// Reset first so that when every listed app is installed, an earlier choice is dropped and
		// the banner hides.
		_app = null;
		for(AppDataEntity.App app : dataEt.getApps()) {
			// The list's order decides: with apps A, B and C where A is installed, B is shown.
			if(!Utils.checkAppInstalled(getContext(), app.packageName)) {
				_app = app;
				break;
			}
		}
		Log.d(TAG, "setAppData(" + (_app != null ? _app.name : "no app to show") + ")");
		setText(_app != null ? _app.name : "");
		updateVisibility();
	}

	public void setAdsVisible(boolean isVisible) {
		_isAdsVisible = isVisible;
		updateVisibility();
	}

	protected void updateVisibility() {
		setVisibility(_isAdsVisible && _app != null ? View.VISIBLE : View.GONE);
	}

}
