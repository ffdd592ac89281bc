/*
 * Plays one whole session in order: start without permissions, grant both, then login, role
 * creation, entering the game, a purchase, the floating window, logout and exit. Nothing is
 * asserted, so the run passes if no call throws, and the console log is its record.
 */
package com.elsaro.plane;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): runs the app in its host here, Robolectric, and plays the part of the JavaScript
 * game, which is not here, by calling the bridge as the game does. Android's log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Setup ran without granted permissions, so KYYSdk has asked for them. Had no request been
		// made, this line would throw a NullPointerException.
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

		KYYSdk.login();
		KYYSdk.createRole("1001", "pilot", "1", "0", "0");
		KYYSdk.enterGame("1001", "pilot", "1", "0", "0");
		KYYSdk.pay("1001", "pilot", "1", "0", "0", "order-1", "60 gems", "gems60", "1", "6");
		KYYSdk.setFloat(1);
		KYYSdk.loginOut();
		KYYSdk.exit();
	}
}
