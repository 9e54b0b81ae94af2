/*
 * A Cocos2d-x activity base that manages one strip of icon ads served through IconLoader.
 * startAdsIconAst builds the strip once from the stored ad id: it inflates a layout for the chosen
 * show type, sizes and colors each icon cell, registers the cells with the loader, adds the view
 * over the content and leaves it hidden. showAdsIcon and hideAdsIcon then switch visibility and
 * loading together, and onResume and onPause pause loading only for a visible strip. Show, hide
 * and position act only on the AST type.
 */
package jp.peltenix.cmm.ads;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.peltenix.battlefielddash.R;
import jp.peltenix.cmm.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdsIconActivity extends Cocos2dxActivity {
	
	protected static final String TAG = "AdsIconActivity";
	
	public enum AdsIconType{
		NONE,
		AST,
		NEND,
	}
	
	public enum AdsIconShowType{
		LINE,
		SIDE,
		LINE_SMALL,
		RIGHT2,
	}
	
	public enum AdsIconTextColor{
		BLACK,
		WHITE,
	}
	
	// for Ast Icon
	protected IconLoader<Integer> _astLoader;
	/**
	 * Assigned in startAdsIconAst just after _astLoader, so whenever this view is non-null the
	 * loader is too, which the null checks below rely on.
	 */
	protected View _astAdView;
	protected String _adAstAdId;
	
	/**
	 * Read only while startAdsIconAst builds the cells, so a later change does not recolor an
	 * existing strip.
	 */
	protected AdsIconTextColor _adsIconTextColor = AdsIconTextColor.BLACK;
	
	public void setAdsIconTextColor(AdsIconTextColor color){
		_adsIconTextColor = color;
	}
	
	@Override
	protected void onResume() {
		Log.d(TAG, "onResume()");
		super.onResume();
		// Loading restarts only for a visible strip, so a hidden strip stays idle after the
		// activity resumes.
		if(_astAdView != null){
			if(_astAdView.getVisibility() == View.VISIBLE){
				_astLoader.startLoading();
			}
		}
	}
	
	@Override
	protected void onPause() {
		Log.d(TAG, "onPause()");
		if(_astAdView != null){
			if(_astAdView.getVisibility() == View.VISIBLE){
				_astLoader.stopLoading();
			}
		}
		super.onPause();
	}
	
	public void showAdsIcon(AdsIconType type){
		switch(type){
			case AST:
				if(_astAdView != null){
					_astAdView.setVisibility(View.VISIBLE);
					_astLoader.startLoading();
				}
				break;
		}
	}
	
	public void hideAdsIcon(AdsIconType type){
		switch(type){
			case AST:
				if(_astAdView != null){
					_astAdView.setVisibility(View.GONE);
					_astLoader.stopLoading();
				}
				break;
		}
	}
	
	public void setAdsIconPosition(AdsIconType type, int x, int y){
		
		Point pos = Utils.getConvertPosition(this, x, y);
		
		switch(type){
		case AST:
			if(_astAdView != null){
				// The design coordinates become left and top padding on the full-width view; the
				// view itself is not moved.
				_astAdView.setPadding(pos.x, pos.y, 0, 0);
			}
			break;
		}
	}
	
	public void setAdsIconPromotion(String featuredAdId){
		
		Intent promotionIntent = new Intent("jp.maru.mrd.ACTION_CV");
		promotionIntent.putExtra("ast-promotion", featuredAdId);
		promotionIntent.putExtra("src-package", getPackageName());
		promotionIntent.putExtra("timestamp", System.currentTimeMillis());
		
		// Ordered broadcast with no receiver permission, carrying the promoted id, this package
		// name and the send time in milliseconds.
		sendOrderedBroadcast(promotionIntent, null);
		
	}
	
	public void setAdsIconAstId(String adId){
		_adAstAdId = adId;
	}
	
	public void startAdsIconAst(){
		startAdsIconAst(AdsIconShowType.LINE);
	}
	
	public void startAdsIconAst(AdsIconShowType showType){
		
		// setAdsIconAstId must be called first; an empty id skips all setup.
		if(_adAstAdId.length() > 0){

			// An existing loader means the strip was already built, so repeated calls do nothing
			// and at most one strip is added.
			if(_astLoader != null) return;
			
			Point dispSize = Utils.getDisplaySize(this);
			
			float titleHRate = 0.0125f;
			// Title text size is 1.25 percent of display height, rounded down: 1280 pixels gives
			// 16.
			float titleH = (float) Math.floor(dispSize.y * titleHRate);

			// Loader
			_astLoader = new IconLoader<Integer>(_adAstAdId, this);
			_astLoader.setRefreshInterval(30);

			// UI
			boolean isTitleVisible = true;
			int iconCnt = 4;
			// Icons are squares of 60 design units scaled to display height, 160 pixels on a
			// 1280-pixel-high display; LINE_SMALL uses 50 and RIGHT2 48.
			int iconH = Utils.getConvertPositionY(this, 60);
			switch(showType){
			case SIDE:
				_astAdView = getLayoutInflater().inflate(R.layout.ad_ast_side, null);
				iconCnt = 2;
				break;
			case LINE_SMALL:
				_astAdView = getLayoutInflater().inflate(R.layout.ad_ast_line_small, null);
				iconCnt = 6;
				iconH = Utils.getConvertPositionY(this, 50);
				isTitleVisible = false;
				break;
			case RIGHT2:
				_astAdView = getLayoutInflater().inflate(R.layout.ad_ast_right2, null);
				iconCnt = 2;
				iconH = Utils.getConvertPositionY(this, 48);
				isTitleVisible = false;
				break;
			case LINE:
			default:
				_astAdView = getLayoutInflater().inflate(R.layout.ad_ast_line, null);
				iconCnt = 4;
				break;
			}
			
			IconCell iconCell = null;
			for(int i = 0; i < iconCnt; i++){
				
				// Index i picks the cell adAst1 through adAst6 in order, so each layout must hold
				// iconCnt cells: four for LINE, two for SIDE and RIGHT2, six for LINE_SMALL.
				switch(i){
				case 1:
					iconCell = (IconCell) _astAdView.findViewById(R.id.adAst2);
					break;
				case 2:
					iconCell = (IconCell) _astAdView.findViewById(R.id.adAst3);
					break;
				case 3:
					iconCell = (IconCell) _astAdView.findViewById(R.id.adAst4);
					break;
				case 4:
					iconCell = (IconCell) _astAdView.findViewById(R.id.adAst5);
					break;
				case 5:
					iconCell = (IconCell) _astAdView.findViewById(R.id.adAst6);
					break;
				case 0:
				default:
					iconCell = (IconCell) _astAdView.findViewById(R.id.adAst1);
					break;
				}
				
				iconCell.setLayoutParams(new LinearLayout.LayoutParams(iconH, iconH));
				iconCell.setShouldDrawTitle(isTitleVisible);
				iconCell.setTitleTextSize(titleH);
				int textColor = Color.WHITE;
				switch(_adsIconTextColor){
				case BLACK:
					textColor = Color.BLACK;
					break;
				case WHITE:
					textColor = Color.WHITE;
					break;
				}
				iconCell.setTitleColor(textColor);
				iconCell.addToIconLoader(_astLoader);
			}
			
			// 表示位置の上に広告を表示
	        addContentView(_astAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT));
	        
	        // Leaves the strip hidden with loading stopped until a caller uses showAdsIcon.
	        hideAdsIcon(AdsIconType.AST);
	        
	        Log.d(TAG, "startAdsIconAst()");
		}
		
	}
	
}
