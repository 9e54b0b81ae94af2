/*
 * Stand-in for the cocos2d-x engine's activity, which can't be had here (the engine is not
 * rebuilt): it only makes onCreateView()'s view the content, and logs the engine's dialogs. Nothing
 * is rendered.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity implements Cocos2dxHelper.Cocos2dxHelperListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	@Override
	public void showDialog(String pTitle, String pMessage) {
		// Only logs; the engine's activity shows an alert dialog here.
		Log.d("Cocos2dxActivity", "showDialog(" + pTitle + ", " + pMessage + ")");
	}
}
