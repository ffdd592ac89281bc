// Stand-in for the Cocos2d-x JavaScript bridge: there is no JavaScript engine here, so it logs the script.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

	public static void evalString(String script) {
		Log.d("JavaScript", script);
	}
}
