// Stand-in for the channel SDK's sign-in: one guest account of its own; role reports are logged.
package com.handaruixiaomi;

import android.app.Activity;
import android.util.Log;

import com.handaruixiaomi.entity.GameRoleInfo;
import com.handaruixiaomi.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final User instance = new User();
	private final String guestUid = UUID.randomUUID().toString().replace("-", "");

	public static User getInstance() { return instance; }

	public void login(Activity activity) {
		Log.d(Sdk.TAG, "login guest " + guestUid);
		Platform.getInstance().getLoginNotifier().onSuccess(new UserInfo(guestUid, "guest"));
	}

	public void logout(Activity activity) {
		Log.d(Sdk.TAG, "logout");
		Platform.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
		Log.d(Sdk.TAG, "setGameRoleInfo " + info + " isCreate=" + isCreate);
	}
}
