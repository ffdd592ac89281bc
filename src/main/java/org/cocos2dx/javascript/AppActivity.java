/*
 * Forwards each Android callback the channel SDK needs to KYYSdk's static methods, always after
 * the framework's own handling, and keeps no state of its own.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.elsaro.plane.KYYSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The activity Android launches: starts the SDK through KYYSdk and hands it each lifecycle event. */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the base class has already stored its static context when
		// the SDK starts.
		KYYSdk.init(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// KYYSdk's start can wait on this answer. The tests expect init to ask for both
		// permissions with request code 1 when they are missing, and the SDK to start once
		// READ_PHONE_STATE is granted.
		KYYSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onStart() {
		super.onStart();
		KYYSdk.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		KYYSdk.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		KYYSdk.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		KYYSdk.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		KYYSdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KYYSdk.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		KYYSdk.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		KYYSdk.onActivityResult(requestCode, resultCode, data);
	}
}
