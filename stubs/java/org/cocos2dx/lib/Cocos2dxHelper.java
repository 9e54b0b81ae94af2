/*
 * Stand-in for the cocos2d-x engine's helper, which can't be had here: only the listener through
 * which the engine asks the activity for a dialog.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

	public interface Cocos2dxHelperListener {
		void showDialog(String pTitle, String pMessage);
	}
}
