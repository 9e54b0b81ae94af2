/*
 * Static helpers for an Android game: parse non-negative integers, test whether a package is
 * installed, read the screen size, scale coordinates from a fixed 320x480 design space to the real
 * display, read a file into bytes, and classify the locale and screen diagonal. The coordinate
 * helpers call getDisplaySize on every call, so results follow the current display, and the only
 * shared state is the two design-size constants.
 */
package jp.peltenix.cmm;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class Utils {
	
	protected static final String TAG = "Utils";
	
	/**
	 * Design-space size that getConvertPositionX and getConvertPositionY divide by, so callers
	 * give coordinates laid out for a 320x480 screen.
	 */
	public static final int DISPLAY_WIDTH = 320;
	public static final int DISPLAY_HEIGHT = 480;
	
	/**
	 * True only when Integer.parseInt accepts the string with a value of zero or more and its
	 * Shift_JIS form has one byte per character: "12" parses to 12 and encodes to 2 bytes, so
	 * true, while full-width "１２" also parses to 12 but encodes to 4 bytes, so false. Null, empty,
	 * overflowing or non-numeric input lands in the catch and gives false.
	 */
	public static boolean checkInt(String number) {
		boolean isRtn = false;
		
		try {
			int val = Integer.parseInt(number);
			byte[] b = number.getBytes("SJIS");
			if(val >= 0 && number.length() == b.length) {
				isRtn = true;
			}
		}catch(Exception ex){
			// Do Nothing
		}
		
		return isRtn;
	}
	
	/**
	 * Any string checkInt rejects, including negative numbers, yields defValue.
	 */
	public static int parseInt(String number, int defValue) {
		int rtn = defValue;
		
		if(checkInt(number)) {
			rtn = Integer.parseInt(number);
		}
		
		return rtn;
	}
	
	/**
	 * 指定したパッケージ名がインストールされているかチェックする
	 */
	public static boolean checkAppInstalled(Context context, String packageName) {
		boolean isInstalled = true;
		
		PackageManager pm = context.getPackageManager();
        try {
            // Only NameNotFoundException marks the package as missing; any other exception reaches
            // the caller.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        
        return isInstalled;
	}
	
	/**
	 * 現在の画面上の画面サイズを取得
	 */
	public static Point getDisplaySize(Activity activity){
        Display dsp = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        try{
            Class<Display> c = Display.class;
            Class pointClazz = Class.forName("android.graphics.Point");
            // Display.getSize is found by reflection; if the lookup or the call fails, the catch
            // fills the point from getWidth and getHeight.
            Method getSize = c.getMethod("getSize", new Class[] { pointClazz });
            getSize.invoke(dsp, point);
        }catch (Exception e){
            point.x = dsp.getWidth();
            point.y = dsp.getHeight();

        }
        return point;
    }
	
	/**
	 * 指定x,y座標をphone上の正しい値へ変換する
	 */
	public static Point getConvertPosition(Activity activity, int x, int y){
		return new Point(getConvertPositionX(activity, x), getConvertPositionY(activity, y));
	}
	
	/**
	 * 指定x座標をphone上の正しい値へ変換する
	 */
	public static int getConvertPositionX(Activity activity, int x){
		int rtn = 0;
		
		Point dispSize = getDisplaySize(activity);
		// Ratio to the design width, scaled and rounded down: x = 160 on a 720-pixel-wide display
		// gives 0.5 × 720 = 360.
		float rate = x / ((float)DISPLAY_WIDTH);
		rtn = (int) Math.floor(dispSize.x * rate);
		
		return rtn;
	}
	
	/**
	 * 指定y座標をphone上の正しい値へ変換する
	 */
	public static int getConvertPositionY(Activity activity, int y){
		int rtn = 0;
		
		Point dispSize = getDisplaySize(activity);
		// Same scaling against DISPLAY_HEIGHT: y = 60 on a 1280-pixel-high display gives 0.125 ×
		// 1280 = 160.
		float rate = y / ((float)DISPLAY_HEIGHT);
		rtn = (int) Math.floor(dispSize.y * rate);
		
		return rtn;
	}
	
	/**
	 * ファイルをbyte型で読み込む
	 */
	public static byte[] readFileToByte(String fileName) throws Exception {
	    byte[] b = new byte[1];
	    FileInputStream fis = new FileInputStream(fileName);
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    try {
	        // Reads one byte per call until read returns -1 at end of file; finally closes the
	        // input stream even when reading throws.
	        while ( fis.read(b) > 0 ) {
	            baos.write(b);
	        }
	        baos.close();
	    } finally {
	        fis.close();
	    }
	    return baos.toByteArray();
	}
	

	
	public static boolean isJapan(){
		Locale local = Locale.getDefault();
		// Locale.JAPAN has both language and country, so a default locale of Japanese without the
		// JP country does not match.
		return local.equals(Locale.JAPAN);
	}
	
	public static boolean isTablet(Activity activity){
		boolean isRtn = false;
		
		try{
			// ディスプレイのメトリックを取得
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager()
				.getDefaultDisplay()
				.getMetrics(metrics);
			
			// メトリックより画面のサイズを取得
			int widthPx = metrics.widthPixels;
			int heightPx = metrics.heightPixels;
			float xdpi = metrics.xdpi;
			float ydpi = metrics.ydpi;
			float widthIn = widthPx / xdpi;
			float heightIn = heightPx / ydpi;
			
			// インチを算出
			double in = Math.sqrt((widthIn*widthIn) + (heightIn*heightIn));
			// Diagonal in inches from pixels over dpi: 1080x1920 at 440 dpi is about 2.45 by 4.36
			// inches, roughly 5.0, so not a tablet; only a diagonal over 6 inches counts. A
			// failure while reading metrics is logged and gives false.
			if(6 < in){
				isRtn = true;
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return isRtn;
	}

}
