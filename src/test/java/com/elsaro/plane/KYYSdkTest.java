/*
 * Drives KYYSdk through AppActivity under Robolectric and judges it mostly by Android's log: Sdk
 * logs under "handaruixiaomi", the bridge logs each script for the game under "JavaScript", and
 * KYYSdk logs under its own tag. launch() grants both permissions, starts the activity and clears
 * the log, so each test sees only its own calls. Channel answers are played back by calling the
 * listeners registered on the Platform singleton.
 */
package com.elsaro.plane;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.handaruixiaomi.Platform;
import com.handaruixiaomi.entity.UserInfo;
import com.handaruixiaomi.notifier.LoginNotifier;
import com.handaruixiaomi.notifier.PayNotifier;
import com.handaruixiaomi.notifier.SwitchAccountNotifier;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class KYYSdkTest {

	/**
	 * Sdk.init logs "init" followed by the product code and key it is handed, so this fixes the
	 * exact values KYYSdk passes.
	 */
	private static final String INIT = "init 97686009435011939274426363769008 87747831\n";
	/**
	 * In JavaScript the call after && runs only when the handler exists, so a game without that
	 * handler gets no error.
	 */
	private static final String LOGIN = "cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp(";
	private static final String PAY = "cc.fy.PayMgr.onPayResp && cc.fy.PayMgr.onPayResp(";
	private static final String END = "cc.game.end(); \n";

	private static void grant() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
	}

	private static ActivityController<AppActivity> launch() {
		grant();
		// setup() runs create, start, postCreate, resume and visible. The init and startup
		// lifecycle lines are logged here and then cleared.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		ShadowLog.clear();
		return controller;
	}

	private static String log(String tag) {
		StringBuilder out = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.append(item.msg).append('\n');
		}
		return out.toString();
	}

	private static String js() { return log("JavaScript"); }
	private static String sdk() { return log("handaruixiaomi"); }

	@Test
	public void startWithBothPermissionsInitialisesTheSdk() {
		grant();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
		assertNull(shadowOf(activity).getLastRequestedPermission());
		assertEquals(INIT + "onCreate\n", sdk());
		// Sdk.init fires the init listener before it returns, so KYYSdk's success message is
		// already logged when create() returns.
		assertTrue(log("KYYSdk").contains("初始化成功"));
	}

	@Test
	public void startWithoutPermissionsAsksForBothAndFollowsThePhoneStateAnswer() throws Exception {
		// isinit is a private static of KYYSdk and can outlive a test. Reflection sets it to false
		// so that this start begins with it false.
		Field isinit = KYYSdk.class.getDeclaredField("isinit");
		isinit.setAccessible(true);
		isinit.setBoolean(null, false);
		// No grant() here, so both permissions are missing and KYYSdk must ask for them.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
		PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
		assertEquals("onCreate\n", sdk());

		// An empty answer, which Android gives when the request is interrupted, must add no line.
		// The asserts below see only the later answers.
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		// The outcome follows READ_PHONE_STATE alone. A denied phone state ends the game even
		// though storage was granted, and the reverse answer below starts the SDK.
		activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PERMISSION_DENIED, PERMISSION_GRANTED});
		assertEquals(END, js());
		activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
		assertEquals("onCreate\n" + INIT, sdk());
		ShadowLog.clear();
		activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
		assertEquals("", sdk() + js());
	}

	@Test
	public void loginSendsTheGuestUid() {
		launch();
		KYYSdk.login();
		// User's guest uid is a UUID with its dashes removed, so it is 32 lowercase hex digits,
		// sent quoted after code 0.
		assertTrue(js().matches("cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp\\(0,'[0-9a-f]{32}'\\) \n"));
	}

	@Test
	public void loginFailureNoUserAndCancelSendMinusOneAndMinusTwo() {
		launch();
		LoginNotifier notifier = Platform.getInstance().getLoginNotifier();
		notifier.onFailed("1", "network");
		notifier.onSuccess(null);
		notifier.onCancel();
		// Failure and a success with no user both send -1, and cancel sends -2. Each leaves the
		// uid empty after the comma.
		assertEquals(LOGIN + "-1,) \n" + LOGIN + "-1,) \n" + LOGIN + "-2,) \n", js());
	}

	@Test
	public void accountSwitchSendsTheNewUidAndNothingWithoutAUser() {
		launch();
		SwitchAccountNotifier notifier = Platform.getInstance().getSwitchAccountNotifier();
		notifier.onSuccess(null);
		notifier.onSuccess(new UserInfo("u2", "second"));
		assertEquals(LOGIN + "0,'u2') \n", js());
	}

	@Test
	public void logoutLogsTheGameOut() {
		launch();
		KYYSdk.loginOut();
		assertEquals("cc.fy.gameNetMgr.logOut &&  cc.fy.gameNetMgr.logOut() \n", js());
	}

	@Test
	public void payHandsTheOrderToTheSdkAndSendsItsAnswer() {
		launch();
		KYYSdk.pay("r1", "hero", "3", "100", "2", "order1", "gems", "g1", "2", "6");
		// The arguments are role id, role name, level, balance, vip, order id, goods name, goods
		// id, count and amount. "2" and "6" arrive as int 2 and double 6.0, while the server
		// fields and extras come from KYYSdk.
		assertTrue(sdk().startsWith("pay cpOrderID=order1 goodsName=gems goodsID=g1 count=2 amount=6.0 extras=ex1"
				+ " role={serverID=1, serverName=火星服务器, gameRoleName=hero, gameRoleID=r1, gameUserLevel=3, vipLevel=2, gameBalance=100"));
		PayNotifier notifier = Platform.getInstance().getPayNotifier();
		notifier.onSuccess("s1", "order1", "ex1");
		notifier.onCancel("order1");
		// Payment.pay calls onFailed before it returns, which gives '-1' first. Success then gives
		// '0' and cancel gives '-2', with the codes quoted, unlike login codes.
		assertEquals(PAY + "'-1') \n" + PAY + "'0') \n" + PAY + "'-2') \n", js());
	}

	@Test(expected = NumberFormatException.class)
	public void payWithANonNumericCountThrows() {
		launch();
		KYYSdk.pay("r1", "hero", "3", "100", "2", "order1", "gems", "g1", "two", "6");
	}

	@Test
	public void createRoleReportsACreationInSeconds() {
		launch();
		KYYSdk.createRole("r1", "hero", "3", "100", "2");
		// Ten digits means seconds since the epoch; milliseconds would have 13.
		assertTrue(sdk().matches("setGameRoleInfo \\{serverID=1, .*gameRoleID=r1, .*roleCreateTime=\\d{10}, .*friendlist=无\\} isCreate=true\n"));
	}

	@Test
	public void enterGameReportsTheRoleAsNotCreated() {
		launch();
		KYYSdk.enterGame("r1", "hero", "3", "100", "2");
		assertTrue(sdk().matches("setGameRoleInfo \\{serverID=1, .*gameRoleID=r1, .*roleCreateTime=\\d{10}, .*\\} isCreate=false\n"));
	}

	@Test
	public void exitHandsOverToTheSdkWhichEndsTheGame() {
		launch();
		assertEquals(1, KYYSdk.exit());
		assertEquals(END, js());
	}

	@Test
	public void floatShowsWithOneAndHidesOtherwise() {
		launch();
		KYYSdk.setFloat(1);
		KYYSdk.setFloat(0);
		assertEquals("callFunction 103\ncallFunction 104\n", sdk());
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<AppActivity> controller = launch();
		Intent request = new Intent("pick");
		controller.get().startActivityForResult(request, 7);
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
		controller.newIntent(new Intent("open")).pause().stop().restart().destroy();
		assertEquals("onActivityResult 7 -1\nonNewIntent open\nonPause\nonStop\nonRestart\nonStart\nonDestroy\n", sdk());
	}
}
