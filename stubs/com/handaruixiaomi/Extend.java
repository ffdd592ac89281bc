// Stand-in for the channel SDK's extra functions (such as the floating window): logs the function's id.
package com.handaruixiaomi;

import android.app.Activity;
import android.util.Log;

public class Extend {

	private static final Extend instance = new Extend();

	public static Extend getInstance() { return instance; }

	public void callFunction(Activity activity, int functionId) {
		Log.d(Sdk.TAG, "callFunction " + functionId);
	}
}
