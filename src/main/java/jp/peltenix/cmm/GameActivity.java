/*
 * Hosts the Cocos2d-x GL view and bridges the native game code to Android services: banner,
 * house-banner, icon, interstitial and video ads, Play Games leaderboards, share intents, Google
 * Analytics, network checks, alerts and exit. Native code calls the public static methods, which
 * all go through the single `_myActivity` instance set in `onCreate`, so none may run before
 * `onCreate` has run. Most of those statics post their work to the UI thread, and several results
 * go back to native code through the `native` callbacks. The `_ads*Visible` flags record which ads
 * are showing so that `tempHideAds` can clear the screen for a video or interstitial and
 * `tempRestoreAds` can bring the same ads back when it closes. Dialog text passes through instance
 * fields: static `showDialog` writes them and `onCreateDialog` reads them.
 */
package jp.peltenix.cmm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import java.io.File;
import java.io.FileOutputStream;

import jp.peltenix.cmm.ads.AdsIconActivity;
import jp.peltenix.cmm.ads.AdsVideoActivity;
import jp.peltenix.cmm.ads.BaseAdsController;
import jp.peltenix.cmm.ads.InterstitialAdsController;
import jp.peltenix.cmm.ads.MyBannerAdsView;
import jp.peltenix.cmm.ads.banner.AdmobBannerAdsController;
import jp.peltenix.cmm.ads.banner.BaseBannerAdsController;
import jp.peltenix.cmm.ads.inters.AdmobIntersAdsController;
import jp.peltenix.cmm.ads.inters.BaseIntersAdsController;
import jp.peltenix.cmm.ads.inters.ImobileIntersAdsController;
import jp.peltenix.cmm.entities.AppDataEntity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends AdsVideoActivity implements GameHelper.GameHelperListener {

	protected static final String TAG = "GameActivity";

	/**
	 * Fetched once by `startAdsHouseBanner`; the response is parsed into `_dataEt` and shown in
	 * the house banner.
	 */
	public static final String APP_DATA_URL	= "http://manage.studio.example/app/internal/data_a.php";

	/**
	 * Request code of the share intent; `onResume` notifies native code on every return, so this
	 * code gets no handling of its own in `onActivityResult`.
	 */
	final static int REQ_POST_SNS = 1;

	static {
		// Loads the native game library when the class is first used, so the `native` methods
		// below resolve against it.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * The one instance every static bridge method dereferences; it is assigned in `onCreate` and
	 * never cleared.
	 */
	private static GameActivity _myActivity;

	/**
	 * Makes the app-data download happen at most once per activity instance, even if
	 * `startAdsHouseBanner` is called again.
	 */
	boolean _isRequested = false;

	protected AppDataEntity _dataEt = new AppDataEntity();

	/**
	 * 自社バナー広告のレイアウト設定
	 */
	protected BaseBannerAdsController.BannerAdsLayout _adsHouseBannerLayout = BaseBannerAdsController.BannerAdsLayout.BOTTOM;
	/**
	 * バナーAdsController
	 *
	 * AdMobなど
	 */
	protected BaseBannerAdsController _bannerAdsCtr = null;
	/**
	 * インタースティシャルAdsController
	 *
	 * iMobile/AdMobなど
	 */
	protected BaseIntersAdsController _intersAdsCtr = null;

	/**
	 * Live flags for each ad kind are set inside the show/hide runnables on the UI thread, while
	 * the temp copies hold a snapshot taken by `tempHideAds` for `tempRestoreAds` to replay.
	 */
	boolean _adsBannerVisible = false;
	boolean _adsHouseBannerVisible = false;
	boolean _adsResultHouseBannerVisible = false;
	// temp
	boolean _adsTempBannerVisible = false;
	boolean _adsTempHouseBannerVisible = false;
	boolean _adsTempResultHouseBannerVisible = false;

	/**
	 * Set when leaderboards were requested before sign-in finished, so `onSignInSucceeded` can
	 * open them then; `onSignInFailed` clears it.
	 */
	protected boolean _isShowRankView = false;
	protected GameHelper _helper = null;

	/**
	 * Read only by `startAdsBanner`, so changes made after that call have no effect.
	 */
	BaseBannerAdsController.BannerAdsLayout _bannerAdsLayout = BaseBannerAdsController.BannerAdsLayout.TOP;

	/**
	 * Staging area for the next dialog: static `showDialog` fills these and `onCreateDialog`
	 * copies them when the dialog is built.
	 */
	protected String _dialogTitleStr = "";
	protected String _dialogMessageStr = "";
	protected String _dialogOkBtnStr = "";
	protected String _dialogCancelBtnStr = "";
	protected int _dialogTag = 0;

	protected BaseBannerAdsController.BannerAdsType _bannerAdsType = BaseBannerAdsController.BannerAdsType.NONE;
	protected InterstitialAdsController.AdsInterstitialType _adsInterstitialType = InterstitialAdsController.AdsInterstitialType.NONE;

	/**
	 * Time at which the most recently scheduled dialog will appear, possibly in the future; static
	 * `showDialog` uses it to keep dialogs 700 ms apart.
	 */
	protected static long _lastDialogTime = 0;

	/** 自社バナー広告View */
	private MyBannerAdsView _myBannerAdsView;

	protected String _analyticsId;

	/**
	 * Stays false until `setAnalyticsId` runs, so the analytics senders do nothing until an id is
	 * given.
	 */
	boolean _isAnalyticsEnable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Publishes this instance to the static bridge methods; it must come before any native
		// call into them.
		_myActivity = this;
		// ※これ入れないと音量操作できない
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The config asks for RGB 5-6-5, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp uses the depth buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A helper that is not signed in is stopped and dropped here; the next leaderboard request
		// builds a fresh one through `initGameService`.
		if(_helper != null) {
			if(_helper.isSignedIn()) {
				_helper.onStart(this);
			}else {
				// サインインしていない場合はヘルパーを破棄
				_helper.onStop();
				_helper = null;
			}
		}
		BaseAdsController.onStartAll();
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume()");
		super.onResume();
		BaseAdsController.onResumeAll();

		// Runs on every resume, so native code also gets this callback after returning from the
		// share sheet, the leaderboard screen or any other activity.
		_myActivity.onPostSnsClose();
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause()");
		// Ad controllers are paused before the base class pauses the GL view.
		BaseAdsController.onPauseAll();

		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(_helper != null) {
			if(_helper.isSignedIn()) {
				_helper.onStop();
			}
		}
		BaseAdsController.onStopAll();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// google play service
		if(_helper != null) {
			// Passes results on so the helper can finish a sign-in resolution flow.
			_helper.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		// google play service
		if(_helper != null) {
			// The helper is dropped without `onStop`; that call is made only in `onStop`, and only
			// while signed in.
			_helper = null;
		}
		BaseAdsController.onDestroyAll();

		super.onDestroy();
	}

	/*
	 * 広告一時非表示 ビデオ広告、インタースティシャル広告など
	 */
	protected void tempHideAds() {
		// 一旦消す
		_adsTempBannerVisible = false;
		_adsTempHouseBannerVisible = false;
		_adsTempResultHouseBannerVisible = false;

		// The temp flags are reset first and then copied from the live flags; the hide calls post
		// to the UI thread, so the live flags turn false only later. The temp flags are not
		// cleared after a restore, so they hold until the next `tempHideAds`.
		_adsTempBannerVisible = _adsBannerVisible;
		if(_adsTempBannerVisible) {
			hideBanner();
		}
		_adsTempHouseBannerVisible = _adsHouseBannerVisible;
		if(_adsTempHouseBannerVisible) {
			hideMyBanner();
		}
		_adsTempResultHouseBannerVisible = _adsResultHouseBannerVisible;
		if(_adsTempResultHouseBannerVisible) {
			hideAdsResultBanner();
		}
	}

	/*
	 * 広告一時非表示から復帰 ビデオ広告、インタースティシャル広告など
	 */
	protected void tempRestoreAds() {
		// Each call re-shows only what the snapshot recorded; calling it twice without a new
		// `tempHideAds` shows the same ads again.
		if(_adsTempBannerVisible) {
			showBanner();
		}
		if(_adsTempHouseBannerVisible) {
			showMyBanner();
		}
		if(_adsTempResultHouseBannerVisible) {
			showAdsResultBanner();
		}
	}

	/** バナー広告の表示をカスタマイズする際に使用します。 */
	public void startAdsBanner() {
		_bannerAdsCtr = new AdmobBannerAdsController();
		// Uses whatever `_bannerAdsLayout` holds now, TOP unless `setBannerAdsLayout` was called
		// earlier.
		_bannerAdsCtr.init(this, _bannerAdsLayout);
	}

	/**
	 * バナーのレイアウト(左右・縦)を設定。
	 *
	 * @see #startAdsBanner()を呼ぶ前に設定してください。
	 */
	public void setBannerAdsLayout(BaseBannerAdsController.BannerAdsLayout bannerAdsLayout) {
		this._bannerAdsLayout = bannerAdsLayout;
	}

	/** インタースティシャル広告の表示をカスタマイズする際に使用します。 */
	public void startAdsInterstitial(InterstitialAdsController.AdsInterstitialType adsInterstitialType) {

		// With NONE, both the stored type and the controller stay unchanged, so `_intersAdsCtr`
		// stays null if no earlier call made one.
		if(adsInterstitialType == InterstitialAdsController.AdsInterstitialType.NONE) {
			return;
		}

		_adsInterstitialType = adsInterstitialType;

		switch(_adsInterstitialType) {
			case IMOBILE:
				// iMobile Interstitial
				_intersAdsCtr = new ImobileIntersAdsController();
				break;
			case ADMOB:
				// AdMob Interstitial
				_intersAdsCtr = new AdmobIntersAdsController();
				break;
			default:
				// AdMob Interstitial
				_intersAdsCtr = new AdmobIntersAdsController();
				break;
		}
		// Types other than IMOBILE fall back to the AdMob controller, so only NONE skips setup.
		_intersAdsCtr.init(this);
	}

	/**
	 * インタースティシャル広告を表示
	 */
	public void showAdsInterstitialInner() {
		// Requires a prior `startAdsInterstitial` with a type other than NONE; the ads hidden here
		// come back in `onShowAdsInterstitialClose`.
		_myActivity.tempHideAds();
		_intersAdsCtr.show();
	}

	@Override
	protected void onInnerShowVideoAds() {
		super.onInnerShowVideoAds();
		_myActivity.onShowVideoAds();
	}

	@Override
	protected void onInnerCloseVideoAds() {
		super.onInnerCloseVideoAds();
		// Pairs with the `tempHideAds` made in `showVideoAds`, putting back any banners hidden for
		// the video.
		_myActivity.onCloseVideoAds();

		// 広告を復帰
		_myActivity.tempRestoreAds();
	}

	@Override
	protected void onInnerResultVideoAds(boolean isSuccess) {
		super.onInnerResultVideoAds(isSuccess);
		_myActivity.onResultVideoAds(isSuccess);
	}

	public native void addRewardPoints(boolean result, int ptnum);

	public native void onResultDialog(int nTag, boolean choiceFlag);

	public native void onPostSnsClose();

	public native void onShowVideoAds();

	public native void onCloseVideoAds();

	public native void onResultVideoAds(boolean result);

	public native void onCloseAdsInterstitial();

	public native void submitRankData();

	protected void initLeaderboards() {
		initGameService();
	}

	protected void showLeaderboardsInner() {
		_myActivity.showGameServiceLeaderboards();
	}

	protected void submitLeaderboardsInner(String nameStr, String scoreStr) {
		_myActivity.postGameServiceScore(nameStr, scoreStr);
	}

	/**
	 * Hook for subclasses to map the identifier sent by native code to a leaderboard id; by
	 * default it is passed through unchanged.
	 */
	protected String updateLeaderboardsIdentifier(String identifier) {
		return identifier;
	}

	protected void initGameService() {
		// Creates at most one helper; `onStart` may later discard it if the user is not signed in.
		if(_helper == null) {
			// 1: Gamesクライアントのみ
			_helper = new GameHelper(this, 1);
			_helper.setup(this);
		}
	}

	protected void showGameServiceLeaderboards() {
		if(_helper != null) {
			if(_helper.isSignedIn()) {
				// Asks native code to submit current scores before the all-leaderboards screen
				// opens; the intent uses request code 5001.
				_myActivity.submitRankData();

				// 全部のランキングを表示
				_myActivity.runOnUiThread(new Runnable() {
					public void run() {
						Intent gamesIntent = Games.Leaderboards.getAllLeaderboardsIntent(_helper.getApiClient());
						_myActivity.startActivityForResult(gamesIntent, 5001);
					}
				});

			}else {
				// Signed out: remember the request so `onSignInSucceeded` calls this method again
				// once sign-in works.
				_isShowRankView = true;
				_helper.beginUserInitiatedSignIn();
			}
		}else {
			_isShowRankView = true;
			// With no helper, it is created and sign-in started on the UI thread; the flag set
			// above reopens the leaderboards when sign-in succeeds.
			_myActivity.runOnUiThread(new Runnable() {
				public void run() {
					_myActivity.initGameService();
					_myActivity._helper.beginUserInitiatedSignIn();
				}
			});
		}
	}

	protected void postGameServiceScore(String identifier, String score) {
		// タイムの「.」を抜いて、整数化
		if(_helper != null && _helper.isSignedIn()) {
			String s_identifier = updateLeaderboardsIdentifier(identifier);
			// Removing every dot turns "12.34" into "1234", and `parseLong` then yields 1234; text
			// that is still not a whole number throws NumberFormatException. Scores sent while
			// signed out are dropped.
			score = score.replace(".", "");
			long lscore = Long.parseLong(score);
			Games.Leaderboards.submitScore(_helper.getApiClient(), s_identifier, lscore);
		}
	}

	@Override
	public void onSignInFailed() {
		Log.d(TAG, "onSignInFailed()");
		_isShowRankView = false;
	}

	@Override
	public void onSignInSucceeded() {
		Log.d(TAG, "onSignInSucceeded()");
		// The flag is cleared after the retry, so a success not caused by a leaderboard request
		// opens nothing.
		if(_isShowRankView) {
			showGameServiceLeaderboards();
		}
		_isShowRankView = false;
	}

	/**
	 * 自社バナー広告のレイアウト設定
	 *
	 * @see #startAdsHouseBanner()を呼ぶ前に設定
	 */
	public void setAdsHouseBannerLayout(BaseBannerAdsController.BannerAdsLayout adsHouseBannerLayout) {
		this._adsHouseBannerLayout = adsHouseBannerLayout;
	}

	/**
	 * 自社バナー広告のレイアウトのためにGravityを指定
	 */
	protected int getAdsHouseBannerLayoutGravity() {
		int nGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// The `default` label falls through to TOP, so every layout value other than BOTTOM puts
		// the banner at the top.
		switch(_adsHouseBannerLayout) {
			default:
			case TOP:
				nGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				break;
			case BOTTOM:
				nGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				break;
		}
		return nGravity;
	}

	/**
	 * 自社バナー広告を表示
	 */
	public void startAdsHouseBanner() {
		if(_myBannerAdsView == null) {

			_myBannerAdsView = new MyBannerAdsView(this);

			// A full-screen wrapper whose gravity places the banner at the top or bottom edge over
			// the GL view; it is added only the first time.
			LinearLayout adLayout = new LinearLayout(this);
			LinearLayout.LayoutParams adLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			adLayout.setLayoutParams(adLayoutParam);
			int nGravity = getAdsHouseBannerLayoutGravity();
			adLayout.setGravity(nGravity);

			adLayout.addView(_myBannerAdsView);
			addContentView(adLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// 自社アプリ情報を取得(1回のみ)
		if(!_isRequested) {
			_isRequested = true;
			new DownloadTask() {
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					// The fetched text is parsed into the shared entity, and the banner view then
					// receives that entity.
					_dataEt.parse(result);
					_myBannerAdsView.setAppData(_dataEt);
				}
			}.execute(APP_DATA_URL);
		}
	}

	/**
	 * SNS投稿(各SNSを選択)
	 */
	public static void postSns(final String textStr, final String filePath) {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				Uri uri = null;

				// An empty path shares text only; a file that cannot be read or written aborts the
				// share with just a log entry.
				if(filePath.length() > 0) {
					byte[] imageData;
					try {
						imageData = Utils.readFileToByte(filePath);
					} catch(Exception e) {
						Log.e("Debug", e.getMessage());
						return;
					}
					// Every share overwrites the same `screenshot.jpeg` in the public Pictures
					// folder; `mkdir` creates only that one missing level.
					File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					File saveFile = new File(savePath, "screenshot.jpeg");

					if(!savePath.exists()) savePath.mkdir();

					try {
						FileOutputStream fos = new FileOutputStream(saveFile);
						try {
							fos.write(imageData);
						} finally {
							fos.close();
						}
					} catch(Exception e) {
						Log.e("Debug", e.getMessage());
						return;
					}
					// A `file:` URI pointing at the copied image is what the share intent
					// attaches.
					uri = Uri.fromFile(saveFile);
				}

				// SNS投稿インテント
				Intent it = new Intent(Intent.ACTION_SEND);

				// 件名
				it.putExtra(Intent.EXTRA_SUBJECT, "");
				// 記事本文
				it.putExtra(Intent.EXTRA_TEXT, textStr);
				// 添付画像
				if(uri != null) {
					it.putExtra(Intent.EXTRA_STREAM, uri);
					// The MIME type chooses the kind of target: image/jpeg when an image is
					// attached, otherwise text/plain.
					it.setType("image/jpeg");
				}else {
					it.setType("text/plain");
				}
				_myActivity.startActivityForResult(it, REQ_POST_SNS);
			}
		});
	}

	/**
	 * Analytics IDを設定
	 */
	public void setAnalyticsId(String id) {
		_analyticsId = id;
		// Setting an id is the only way analytics gets enabled; it is never turned off again.
		_isAnalyticsEnable = true;
	}

	public static void sendAnalyticsScene(String scene) {
		if(_myActivity._isAnalyticsEnable) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(_myActivity);
			// A tracker is made on each call from the stored id.
			Tracker tracker = analytics.newTracker(_myActivity._analyticsId);
			tracker.setScreenName(scene);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
			// Clears the screen name after the screen view is sent, so later hits from this
			// tracker do not carry it.
			tracker.setScreenName(null);
		}
	}

	public static void sendAnalyticsEvent(String category, String action, String label, int value) {
		if(_myActivity._isAnalyticsEnable) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(_myActivity);
			Tracker tracker = analytics.newTracker(_myActivity._analyticsId);
			tracker.setScreenName(null);
			tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value)
					.build());
		}
	}

	/**
	 * ネットワーク状態取得
	 *
	 * @return 0:何もない, 1:モバイル通信, 2:WIFI
	 */
	public static int getNetworkState() {
		// Returns 0 when no network is active or connected, or when its type is not listed, such
		// as VPN.
		int nResult = 0;

		ConnectivityManager cManager = (ConnectivityManager)_myActivity.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		if(info != null && info.isConnected()) {
			switch(info.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_MOBILE_MMS:
				case ConnectivityManager.TYPE_MOBILE_SUPL:
				case ConnectivityManager.TYPE_MOBILE_DUN:
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
					// モバイル通信
					nResult = 1;
					break;
				case ConnectivityManager.TYPE_WIFI:
				// Bluetooth and Ethernet connections also count as WIFI (2), not only Wi-Fi
				// itself.
				case ConnectivityManager.TYPE_BLUETOOTH:
				case ConnectivityManager.TYPE_ETHERNET:
					// WIFI
					nResult = 2;
					break;
			}
		}
		Log.d(TAG, "getNetworkState(" + nResult + ")");
		return nResult;
	}

	public static void startGame() {
		Log.d(TAG, "android:startGame()");

		// The posted runnable is empty, so only the log line has an effect.
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public static void endGame() {
		Log.d(TAG, "android:endGame()");
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public static void showRankView() {
		Log.d(TAG, "showRankView()");
		_myActivity.showGameServiceLeaderboards();
	}

	public static void submitRankData(String identifier, String score) {
		_myActivity.submitLeaderboardsInner(identifier, score);
	}

	/**
	 * ストアビューを表示します。
	 */
	public static void showStoreView() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				Uri uri = Uri.parse("http://play.google.com/store/apps/developer?id=sample_developer");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				try {
					_myActivity.startActivity(i);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void showReviewView() {
		_myActivity.runOnUiThread(new Runnable() {

			public void run() {

				String titleStr = "";
				String msgStr = "";
				String yesStr = "";
				String noStr = "";

				// Japanese locales get Japanese text; every other locale gets a short English
				// prompt with an empty title.
				if(Utils.isJapan()) {
					titleStr = "レビューのお願い";
					msgStr = "ご利用頂きありがとうございます。宜しければ、このアプリのレビューを書いて頂けますでしょうか。";
					yesStr = "する";
					noStr = "しない";
				}else {
					titleStr = "";
					msgStr = "Please leave a rating!";
					yesStr = "YES";
					noStr = "NO";
				}

				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(_myActivity);
				alertBuilder.setTitle(titleStr);
				alertBuilder.setMessage(msgStr);

				alertBuilder.setPositiveButton(yesStr, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						// GooglePlay
						Uri uri = Uri.parse("market://details?id=" + _myActivity.getPackageName());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						_myActivity.startActivity(intent);
					}
				});

				alertBuilder.setNegativeButton(noStr, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});

				alertBuilder.setCancelable(true);
				AlertDialog alertDialog = alertBuilder.create();
				alertDialog.show();
			}
		});
	}

	public static void showAdsWall() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	@Override
	public void showDialog(String pTitle, String pMessage) {
		// "ExitAd"コマンドは何もしない
		if(pTitle.equals("command") && pMessage.indexOf("ExitAd") >= 0) {
		}
	}

	public static void precacheVideoAds() {
		Log.d(TAG, "precacheVideoAds()");
		_myActivity.innerPrecacheAdsVideo();
	}

	/**
	 * 動画広告を表示(700ms後に他の広告を一時非表示にしてから表示)
	 */
	public static void showVideoAds() {
		Log.d(TAG, "showVideoAds()");
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The Handler is made on the UI thread, so after 700 ms the hide and the video
				// start also run there; the ads are put back in `onInnerCloseVideoAds`.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						_myActivity.tempHideAds();
						_myActivity.showAdsVideo();
					}
				}, 700);
			}
		});
	}

	public static void showAlert(final String value) {
		Log.d(TAG, "showAlert(" + value + ")");
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(_myActivity, value, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void showBanner() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The visible flag is set even with no banner controller, so the temp hide/restore
				// pair still records the request.
				if(_myActivity._bannerAdsCtr != null) {
					_myActivity._bannerAdsCtr.show();
				}
				_myActivity._adsBannerVisible = true;
			}
		});

	}

	public static void hideBanner() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(_myActivity._bannerAdsCtr != null) {
					_myActivity._bannerAdsCtr.hide();
				}
				_myActivity._adsBannerVisible = false;
			}
		});

	}

	/**
	 * 広告View(自社)を表示します。
	 */
	public static void showMyBanner() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Unlike the AdMob banner, the house-banner flag changes only when the view
				// exists, so calls made before `startAdsHouseBanner` are not remembered.
				if(_myActivity._myBannerAdsView != null) {
					_myActivity._myBannerAdsView.setAdsVisible(true);
					_myActivity._adsHouseBannerVisible = true;
				}
			}
		});
	}

	/**
	 * 広告View(自社)を非表示にします。
	 */
	public static void hideMyBanner() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(_myActivity._myBannerAdsView != null) {
					_myActivity._myBannerAdsView.setAdsVisible(false);
					_myActivity._adsHouseBannerVisible = false;
				}
			}
		});
	}

	/**
	 * 広告アイコン(AST)を表示します。
	 */
	public static void showAdsResultBanner() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The AST icon ad stands in as the "result house banner" in the temp hide/restore
				// snapshot.
				_myActivity.showAdsIcon(AdsIconActivity.AdsIconType.AST);
				_myActivity._adsResultHouseBannerVisible = true;
			}
		});
	}

	/**
	 * 広告アイコン(AST)を非表示にします。
	 */
	public static void hideAdsResultBanner() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				_myActivity.hideAdsIcon(AdsIconActivity.AdsIconType.AST);
				_myActivity._adsResultHouseBannerVisible = false;
			}
		});
	}

	public static void showAdsInterstitial() {
		// Called from native code, this runs on the calling thread and does not post to the UI
		// thread.
		_myActivity.showAdsInterstitialInner();
	}

	public void onShowAdsInterstitialClose() {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Native code is told first that the interstitial closed, then the ads hidden by
				// `showAdsInterstitialInner` are restored.
				_myActivity.onCloseAdsInterstitial();

				// 広告を復帰
				_myActivity.tempRestoreAds();
			}
		});
	}

	public static void showRewardView() {
	}

	public static void onAddRewardPoints(boolean isSuccess, int ptnum) {
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Forwards the reward result to native code on the UI thread.
				_myActivity.addRewardPoints(isSuccess, ptnum);
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(final int tag) {
		Log.d(TAG, "onCreateDialog()");

		String titleStr = _dialogTitleStr;
		String msgStr = _dialogMessageStr;
		String btnStr = _dialogOkBtnStr;
		String cancelStr = _dialogCancelBtnStr;
		// The `tag` argument is ignored; the tag passed to native code is the `_dialogTag` value
		// at the time the dialog is built, captured in a final local.
		final int nTagConst = _dialogTag;

		AlertDialog.Builder alert = new AlertDialog.Builder(_myActivity);
		// An empty title is left out, and an empty OK label removes the positive button, leaving a
		// single-button dialog.
		if(titleStr.length() > 0) {
			alert.setTitle(titleStr);
		}
		// The negative button is always added and reports false to native code under the same tag.
		alert.setMessage(msgStr);

		// Positive
		if(btnStr.length() > 0) {
			alert.setPositiveButton(btnStr, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					_myActivity.onResultDialog(nTagConst, true);
				}
			});
		}

		// Negative
		alert.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				_myActivity.onResultDialog(nTagConst, false);
			}
		});

		return alert.create();
	}

	/**
	 * ダイアログ表示(キャンセルつき)
	 */
	public static void showDialog(String title, String message, String okBtn, String cancelBtn, final int tag) {
		Log.d(TAG, "showDialog(" + message + ", " + okBtn + ", " + cancelBtn + ")");

		// intervalがたりなければ、待ち時間
		final long interval = 700;
		// Spacing example: with the last dialog at 1000 and a call at 1300, delay is 700 - 300 =
		// 400 and the dialog shows at 1700; a call at 1400 sees 1400 - 1700 = -300, gets delay
		// 1000, and shows at 2400, 700 ms after the previous one.
		long delay = 0;

		long currentTime = System.currentTimeMillis();
		if(currentTime - _lastDialogTime < interval) {
			delay = interval - (currentTime - _lastDialogTime);
		}
		_lastDialogTime = currentTime + delay;

		_myActivity._dialogTitleStr = title;
		_myActivity._dialogMessageStr = message;
		_myActivity._dialogOkBtnStr = okBtn;
		_myActivity._dialogCancelBtnStr = cancelBtn;
		_myActivity._dialogTag = tag;

		final long delay_const = delay;
		_myActivity.runOnUiThread(new Runnable() {
			public void run() {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						// Removing dialog 0 first makes the framework call `onCreateDialog` again
						// instead of reusing the cached dialog with older text.
						_myActivity.removeDialog(0);
						_myActivity.showDialog(0);
					}
				}, delay_const);
			}
		});
	}

	public static void runExit() {
		Log.d(TAG, "runExit()");
		// `finish` is followed by killing this process, so the app ends at once rather than
		// staying cached.
		_myActivity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
