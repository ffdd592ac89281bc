/*
 * Connects a Cocos2d-x JavaScript game to the platform SDK's Sdk, User, Payment and Extend
 * singletons. init must run first from the activity. It stores the activity in a static field that
 * the later calls read, and it starts the SDK only once the phone-state and storage permissions
 * are granted; otherwise onRequestPermissionsResult finishes the start. initQkNotifiers registers
 * listeners that turn SDK results into JavaScript strings for jsCallback, which runs them on the
 * GL thread. Game-facing calls such as login, pay and loginOut move to the UI thread, and the
 * lifecycle methods forward the activity's callbacks to the SDK.
 */
package com.elsaro.plane;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.handaruixiaomi.Extend;
import com.handaruixiaomi.Payment;
import com.handaruixiaomi.Platform;
import com.handaruixiaomi.Sdk;
import com.handaruixiaomi.User;
import com.handaruixiaomi.entity.GameRoleInfo;
import com.handaruixiaomi.entity.OrderInfo;
import com.handaruixiaomi.entity.UserInfo;
import com.handaruixiaomi.notifier.ExitNotifier;
import com.handaruixiaomi.notifier.InitNotifier;
import com.handaruixiaomi.notifier.LoginNotifier;
import com.handaruixiaomi.notifier.LogoutNotifier;
import com.handaruixiaomi.notifier.PayNotifier;
import com.handaruixiaomi.notifier.SwitchAccountNotifier;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class KYYSdk {

	private static int openUid;
	/**
	 * Passed unchanged to Sdk.init in both start paths, in init and in onRequestPermissionsResult.
	 */
	private static final String ProductCode = "97686009435011939274426363769008";
	private static final String ProductKey = "87747831";
	/**
	 * Assigned at the end of init and read by the game-facing and lifecycle methods, so init must
	 * run before any of them.
	 */
	public static AppActivity activity;
	/**
	 * Becomes true right after Sdk.init is called, and keeps onRequestPermissionsResult from
	 * starting the SDK a second time.
	 */
	private static boolean isinit;
	public static void init(AppActivity activity){
		Log.d("KYYSdk", "KYYSdk："+"init");
		// Portrait orientation is set on Platform before any SDK start.
		Platform.getInstance().setIsLandScape(false);
		try{
			// Both permissions must be granted. If either is missing, both are requested together
			// with request code 1, and the start is left to onRequestPermissionsResult.
			if (ContextCompat.checkSelfPermission(activity,
					android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&&ContextCompat.checkSelfPermission(activity,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				// Listeners are registered before Sdk.init, so the SDK has them in place before it
				// starts reporting results.
				initQkNotifiers();
				Sdk.getInstance().init(activity, ProductCode, ProductKey);
				isinit = true;
			}else{
				ActivityCompat.requestPermissions(activity,
						new String[]{android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}
		}catch (Exception e){
			// Any exception from the permission check or from Sdk.init falls back to asking for
			// the permissions again.
			ActivityCompat.requestPermissions(activity,
					new String[]{android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
		// onCreate is forwarded whether or not the SDK was started above.
		Sdk.getInstance().onCreate(activity);
		KYYSdk.activity = activity;

	}

	public static  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		// A repeated permission result after a successful init is ignored, and so is an interrupted
		// request's empty result, as init asks again. Only grantResults[0],
		// the phone-state answer, decides; if it is denied, the game is ended.
		if(isinit || grantResults.length == 0){
			return;
		}else if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
			initQkNotifiers();
			Sdk.getInstance().init(activity, ProductCode, ProductKey);
			isinit = true;
		}else{
			jsCallback("cc.game.end(); ");
		}
	}

	/**
	 * Nothing is returned. The outcome reaches the game later through the LoginNotifier set in
	 * initQkNotifiers.
	 */
	public static void  login(){

		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("KYYSdk", "KYYSdk："+"loginui");
				User.getInstance().login(activity);
			}
		});

	}


    /**
     * Builds role and order data on the caller's thread; only the Payment call runs on the UI
     * thread. A count that is not an integer, or an amount that is not a number, throws
     * NumberFormatException here, before anything is queued. For example, count "2" and amount
     * "6.00" become 2 and 6.0.
     */
    public static void pay(String roleId, String roleName,
			String gameUserLevel, String gameBalance, String vipLevel,
			String cpOrderId, String goodsName,
			String goodsId, String count,
			String amount) {

		Log.d("KYYSdk", "KYYSdk："+"pay");
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID("1");
		gameRoleInfo.setServerName("火星服务器");
		gameRoleInfo.setGameRoleName(roleName);
		gameRoleInfo.setGameRoleID(roleId);
		gameRoleInfo.setGameUserLevel(gameUserLevel);
		gameRoleInfo.setVipLevel(vipLevel);
		gameRoleInfo.setGameBalance(gameBalance);
		gameRoleInfo.setPartyName("1");
		final OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(cpOrderId);
		orderInfo.setGoodsName(goodsName);
		orderInfo.setCount(Integer.parseInt(count));
		orderInfo.setAmount(Double.parseDouble(amount));
		orderInfo.setGoodsID(goodsId);
		// The fixed value "ex1" is set as the order's extras parameter.
		orderInfo.setExtrasParams("ex1");    //透传参数
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
			}
		});
	}

	/**
	 * Fills the same role record as enterGame, with fixed placeholder party, profession and server
	 * fields. The only difference is the final true passed to setGameRoleInfo, where enterGame
	 * passes false.
	 */
	public static void createRole(String roleId, String roleName,
			String gameUserLevel, String gameBalance, String vipLevel) {
		Log.d("KYYSdk", "KYYSdk："+"createRole");	

		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID("1");
		gameRoleInfo.setServerName("火星服务器");
		gameRoleInfo.setGameRoleName(roleName);
		gameRoleInfo.setGameRoleID(roleId);
		gameRoleInfo.setGameUserLevel(gameUserLevel);
		gameRoleInfo.setVipLevel(vipLevel);
		gameRoleInfo.setGameBalance(gameBalance);
		gameRoleInfo.setPartyName("无敌联盟");
		// Division binds tighter than concatenation, so milliseconds become whole seconds before
		// the text is built. For example, 12345 ms gives "12".
		gameRoleInfo.setRoleCreateTime("" + System.currentTimeMillis() / 1000);
		gameRoleInfo.setPartyId("1");
		gameRoleInfo.setGameRoleGender("男");
		gameRoleInfo.setGameRolePower("1");
		gameRoleInfo.setPartyRoleId("1");
		gameRoleInfo.setPartyRoleName("帮主");
		gameRoleInfo.setProfessionId("1");
		gameRoleInfo.setProfession("法师");
		gameRoleInfo.setFriendlist("无");
		// Unlike login and pay, this call runs on whatever thread invoked createRole.
		User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
	}

	public static void enterGame(String roleId,
			String roleName, String gameUserLevel, String gameBalance,
			String vipLevel) {
		Log.d("KYYSdk", "KYYSdk："+"enterGame");	

		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID("1");
		gameRoleInfo.setServerName("火星服务器");
		gameRoleInfo.setGameRoleName(roleName);  //角色名称
		gameRoleInfo.setGameRoleID(roleId);    //角色ID
		gameRoleInfo.setGameUserLevel(gameUserLevel);  //角色等级
		gameRoleInfo.setVipLevel(vipLevel);      //VIP等级
		gameRoleInfo.setGameBalance(gameBalance);    //当前剩余钻石
		gameRoleInfo.setPartyName("无敌联盟");   //所属团体名称
		gameRoleInfo.setRoleCreateTime(""+System.currentTimeMillis()/1000);   //角色创建时间
		gameRoleInfo.setPartyId("1");    //团ID
		gameRoleInfo.setGameRoleGender("男");   //性别
		gameRoleInfo.setGameRolePower("1");    //战斗力
		gameRoleInfo.setPartyRoleId("1");   //团长ID
		gameRoleInfo.setPartyRoleName("帮主");   //团长名称
		gameRoleInfo.setProfessionId("1");   //职业ID
		gameRoleInfo.setProfession("法师");    //职业名称
		gameRoleInfo.setFriendlist("无");
		User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
	}
	/**
	 * The outcome comes back through LogoutNotifier. Only a successful logout calls the game's
	 * gameNetMgr.logOut.
	 */
	public static void loginOut(){
		Log.d("KYYSdk", "KYYSdk："+"loginOut");
		activity.runOnUiThread(new Runnable() {
			public void run() {
				User.getInstance().logout(activity);
			}
		});
	}
	/**
	 * Returns 1 when the platform shows its own exit dialog; Sdk.exit is then queued, and a
	 * successful exit ends the game through ExitNotifier. Returns 0 otherwise, which leaves
	 * exiting to the caller.
	 */
	public static int exit() {
		if(Platform.getInstance().isShowExitDialog()) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Sdk.getInstance().exit(activity);
				}

			});
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * Only logs. The SDK teardown is forwarded by onDestroy instead.
	 */
	public static void destroy() { 
		Log.d("KYYSdk", "KYYSdk："+"destroy");
	}

	/**
	 * An isShow of 1 sends function code 103 to Extend, and any other value sends 104.
	 */
	public static void setFloat(final int isShow) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("KYYSdk", "KYYSdk："+"setFloat() ="+isShow);
				if(isShow==1){
					Extend.getInstance().callFunction(activity, 103);
				}else{
					Extend.getInstance().callFunction(activity, 104);
				}
			}
		});
	}
	/**
	 * Chains every listener onto Platform. The login listener reports 0 plus the user id on
	 * success, -1 for a null user or a failure, and -2 for a cancel, all through onkyyLoginResp.
	 * Pay results go to onPayResp as the strings '0', '-2' and '-1'.
	 */
	private static void initQkNotifiers() {
		Platform.getInstance()
				.setInitNotifier(new InitNotifier() {

					@Override
					public void onSuccess() {

						Log.d("KYYSdk", "初始化成功");

					}

					@Override
					public void onFailed(String code, String message) {

						Log.d("KYYSdk", "初始化失败");

					}


				})
				.setLoginNotifier(new LoginNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null){
							Log.d("KYYSdk", "登陆成功" + "\n\r" + "UserID:  "
									+ userInfo.getUID() + "\n\r" + "UserName:  "
									+ userInfo.getUserName());
							// The id is placed inside single quotes, so the game receives it as a
							// JavaScript string.
							KYYSdk.jsCallback("cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp(0,'"+userInfo.getUID()+"') ");
						} else {
							Log.d("KYYSdk", "登录异常");
							KYYSdk.jsCallback("cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp(-1,) ");
						}

					}

					@Override
					public void onCancel() {

						Log.d("KYYSdk", "取消登录");
						KYYSdk.jsCallback("cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp(-2,) ");

					}

					@Override
					public void onFailed(String code, String message) {

						Log.d("KYYSdk", "登录失败");
						KYYSdk.jsCallback("cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp(-1,) ");

					}

				})
				.setLogoutNotifier(new LogoutNotifier() {

					@Override
					public void onSuccess() {

						Log.d("KYYSdk", "注销成功");
						KYYSdk.jsCallback("cc.fy.gameNetMgr.logOut &&  cc.fy.gameNetMgr.logOut() ");

					}

					@Override
					public void onFailed(String code, String message) {

						Log.d("KYYSdk", "注销失败");

					}

				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo info) {
						// A successful account switch reuses the login success callback, so the
						// game handles it as a fresh login. A null user, a failure or a cancel is
						// only logged.
						if (info != null) {
							Log.d("KYYSdk", "切换账号成功\n\r" + "UserID:  "
									+ info.getUID() + "\n\r" + "UserName:  "
									+ info.getUserName());
							KYYSdk.jsCallback("cc.fy.userMgr.onkyyLoginResp && cc.fy.userMgr.onkyyLoginResp(0,'"+info.getUID()+"') ");
						}

					}

					@Override
					public void onFailed(String code, String message) {

						Log.d("KYYSdk", "切换账号失败:" + code);

					}

					@Override
					public void onCancel() {

						Log.d("KYYSdk", "取消切换账号");

					}

				})
				.setPayNotifier(new PayNotifier() {

					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID,
											  String cpParams) {

						Log.d("KYYSdk", "支付成功，sdkOrderID:" + sdkOrderID
								+ ",cpOrderID:" + cpOrderID);
						// Only the result code reaches the game; the SDK and game order ids are
						// only logged.
						KYYSdk.jsCallback("cc.fy.PayMgr.onPayResp && cc.fy.PayMgr.onPayResp('0') ");
					}

					@Override
					public void onCancel(String cpOrderID) {

						Log.d("KYYSdk", "支付取消，cpOrderID:" + cpOrderID);
						KYYSdk.jsCallback("cc.fy.PayMgr.onPayResp && cc.fy.PayMgr.onPayResp('-2') ");
					}

					@Override
					public void onFailed(String cpOrderID, String code,
											 String cpParams) {

						Log.d("KYYSdk", "支付失败:pay failed,cpOrderID:" + cpOrderID
								+ ",message:" + code);
						KYYSdk.jsCallback("cc.fy.PayMgr.onPayResp && cc.fy.PayMgr.onPayResp('-1') ");
					}

				}).setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// The platform's exit confirmation ends the game through the same script used when
				// permission is denied.
				KYYSdk.jsCallback("cc.game.end(); ");
			}

			@Override
			public void onFailed(String code, String message) {
				Log.d("KYYSdk", "退出失败："+code);
			}
		});
	}
	/**
	 * Each lifecycle forward passes the stored activity, so it needs init to have run.
	 */
	public static void onStart() {
		Sdk.getInstance().onStart(activity);
	}
	public static void onRestart() {
		Sdk.getInstance().onRestart(activity);
	}
	public static void onPause() {
		Sdk.getInstance().onPause(activity);
	}
	public static void onResume() {
		Sdk.getInstance().onResume(activity);
	}
	public static void onStop() {
		Sdk.getInstance().onStop(activity);
	}
	public static void onDestroy() {
		Sdk.getInstance().onDestroy(activity);
	}
	public static void onNewIntent(Intent intent) {
		// Only the intent is forwarded here; no activity is passed.
		Sdk.getInstance().onNewIntent(intent);
	}
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}
	public static void loginFinish(){

	}
	//cocos回调
	public static void jsCallback(final String jsscript){
		Log.d("jsCallback", "PPSdk："+ jsscript);
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(jsscript);
            }
        });

	}
}
