// Stand-in for the Cocos2d-x engine's activity: there is no engine here, so the GL thread is the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	private static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	public static Context getContext() {
		return context;
	}

	public void runOnGLThread(Runnable runnable) {
		// Cocos2d-x queues this runnable on its GL view, whereas here, when called from the UI
		// thread, it runs at once.
		runOnUiThread(runnable);
	}
}
