/*
 * Adds rewarded video ads to the icon activity, moving one cached ad through a status cycle: Init,
 * PreCaching once a load is requested, Ready when the listener reports it loaded, Watching when it
 * opens, and back to Init on close or a failed load. A show request that arrives before Ready is
 * kept in a flag and replayed from checkReserved when a load finishes or the ad closes.
 * startAdsVideo must run first, because it creates the ad object used for precaching and showing.
 * Subclasses receive show, close and reward results through the three empty onInner methods.
 */
package jp.peltenix.cmm.ads;

import android.os.Bundle;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdsVideoActivity extends AdsIconActivity implements RewardedVideoAdListener {
	
	protected static final String TAG="AdsVideoActivity";
	
	/**
	 * Set in onCreate; the UI-thread runnables and listener callbacks reach the activity through
	 * it.
	 */
	private static AdsVideoActivity _this;
	
	// AdNetwork具体実装を利用する場合にのみ利用するID設定値
	protected String _adsVideoAdmobId = "";
	
	public void setAdsVideoAdmobId(String id){
		_adsVideoAdmobId = id;
	}
	
	// AdNetwork具体実装を利用したい場合のステータス
	private enum VideoAdsStatus{
		Init,
		PreCaching,
		Ready,
		Watching,
	}
	
	private VideoAdsStatus _status = VideoAdsStatus.Init;
	private boolean _isShowReserved = false;
	private boolean _isCacheReserved = false;
	
	// MAX Network for Admob
	private RewardedVideoAd mRewardedVideoAd;

	// create
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        
        _this = this;
        
        // AppLovin SDK
        AppLovinSdk.initializeSdk( _this );
        
	}
	
	@Override
	public void onResume() {
		if(mRewardedVideoAd != null) mRewardedVideoAd.resume(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		if(mRewardedVideoAd != null) mRewardedVideoAd.pause(this);
		super.onPause();
	}
	
	@Override
	public void onDestroy(){
		if(mRewardedVideoAd != null){
			mRewardedVideoAd.destroy(this);
		}
		super.onDestroy();
	}
	
	/**
	 * 動画ads起動
	 */
	public void startAdsVideo(){
		// if using ads.
		{
			startVideoAdsAdmob();
		}
	}
	
	public void innerPrecacheAdsVideo(){
		// if using ads.
		{
			precacheAdsVideoAdmob();
		}
	}
	
	/**
	 * 動画ads表示
	 */
	public void showAdsVideo(){
		showAdsVideoAdmob();
	}
	
	/**
	 * AdNetwork具体実装。Admob & MaxNetworkの初期化を行う
	 */
	protected void startVideoAdsAdmob(){
		try{
			// AdNetwork具体実装用
				Log.d(TAG, "■ads(video, admob): start");
			{
				// Initializes the ads SDK with the stored id and registers this activity as the
				// rewarded listener; a RuntimeException is only logged, so the ad object can
				// remain null.
				MobileAds.initialize(this, _adsVideoAdmobId);
				
				mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
				mRewardedVideoAd.setRewardedVideoAdListener(this);
			}
		}catch(RuntimeException ex){
			Log.d(TAG, String.valueOf(ex.getLocalizedMessage()));
		}
	}
	
	/**
	 * キャッシュ保留中ならキャッシュ、表示保留中なら表示処理を行う
	 */
	private void checkReserved(){
		// A pending cache request takes precedence over a pending show.
		if(_isCacheReserved){
			// キャッシュ保留状態ならキャッシュする
			precacheAdsVideoAdmob();
		}
		else if(_isShowReserved){
			// 表示保留状態なら表示する
			showAdsVideoAdmob();
			
		}
	}
	
	/**
	 * AdNetwork具体実装。Admob & MaxNetworkによる動画広告表示を行う 共通処理あり
	 */
	protected void showAdsVideoAdmob(){

		// Example: a call while Init sets the show flag and starts a load; onRewardedVideoAdLoaded
		// sets Ready and checkReserved calls back here, which clears the flag and shows. A call
		// during PreCaching or Watching only sets the flag, because precaching acts only on Init.
		if(_status == VideoAdsStatus.Ready){
			_isShowReserved = false;
			_this.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					try {
						Log.d(TAG, "■ads(video, admob): show");
						if(mRewardedVideoAd.isLoaded()){
							mRewardedVideoAd.show();
							Log.d(TAG, "■ads(video, admob): show(in)");
						}
						// The subclass hook runs after the show attempt even when the ad reports
						// it is not loaded.
						_this.onInnerShowVideoAds();// 共通処理
					} catch (RuntimeException ex) {
						Log.e(TAG, "■ads(video, admob): Admob SDK Exception: ", ex);
					}
				}
			});
		}
		else{
			_isShowReserved = true;
			precacheAdsVideoAdmob();
		}
	}
	
	/**
	 * 共通処理。サブクラス実装用
	 * Admob & MaxNetworkによる動画広告表示直後の処理
	 */
	protected void onInnerShowVideoAds(){
		// サブクラス実装用
	}
	
	/**
	 * 共通処理。サブクラス実装用
	 * Admob & MaxNetworkによる動画広告クローズ時の処理
	 */
	protected void onInnerCloseVideoAds(){
		// サブクラス実装用
	}
	
	/**
	 * 共通処理。サブクラス実装用
	 * Admob & MaxNetworkによる動画広告視聴後の結果処理
	 * @param isSuccess success / failure
	 */
	protected void onInnerResultVideoAds(boolean isSuccess){
		// サブクラス実装用
	}
	
	/**
	 * AdNetwork具体実装。Admob & MaxNetworkによる動画広告キャッシュ実行※事前に呼び出す事により表示を高速化する。キャッシュは単一のみ。
	 */
	protected void precacheAdsVideoAdmob(){
		
		// At most one load is in flight: status becomes PreCaching on the calling thread before
		// the queued load runs, so repeat calls return without queuing another.
		if(_status == VideoAdsStatus.Init){
			
			_isCacheReserved = false;
			
			Log.d(TAG, "■ads(video, admob): precacheAdsVideo");
			_this.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					try {
						mRewardedVideoAd.loadAd(_adsVideoAdmobId, new AdRequest.Builder().build());
					} catch (RuntimeException ex) {
						Log.e(TAG, "■ads(video, admob): Admob SDK Exception: ", ex);
					}
				}
			});
			
			_status = VideoAdsStatus.PreCaching;
		}
	}

	// AdNetwork具体実装。Admob & MaxNetworkによるonloardコールバック群
	@Override
	public void onRewarded(RewardItem reward) {
		// A reward reports success to the subclass.
		_this.onInnerResultVideoAds(true);
	}
	@Override
	public void onRewardedVideoAdLeftApplication() {
	}
	@Override
	public void onRewardedVideoAdClosed() {
		_this.onInnerCloseVideoAds();
		// Returning to Init lets the next show start a fresh load; a show requested while the ad
		// played is replayed here, loading a new ad and showing it once ready.
		_status = VideoAdsStatus.Init;
		checkReserved();
	}
	@Override
	public void onRewardedVideoAdFailedToLoad(int error) {
		_this.onInnerCloseVideoAds();
		_this.onInnerResultVideoAds(false);
		_status = VideoAdsStatus.Init;
		// Both flags are cleared, so a failed load is not retried automatically; the subclass sees
		// a close followed by a failed result.
		_isCacheReserved = false;
		_isShowReserved = false;
	}
	@Override
	public void onRewardedVideoAdLoaded() {
		_status = VideoAdsStatus.Ready;
		checkReserved();
	}
	@Override
	public void onRewardedVideoAdOpened() {
		_status = VideoAdsStatus.Watching;
	}
	@Override
	public void onRewardedVideoStarted() {
	}
	public void onRewardedVideoCompleted() {
	}
	
}
