// Stand-in for the channel SDK's listener for account switches.
package com.handaruixiaomi.notifier;

import com.handaruixiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo info);
	void onCancel();
	void onFailed(String code, String message);
}
