// Stand-in for the channel SDK's listener for login results.
package com.handaruixiaomi.notifier;

import com.handaruixiaomi.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onCancel();
	void onFailed(String code, String message);
}
