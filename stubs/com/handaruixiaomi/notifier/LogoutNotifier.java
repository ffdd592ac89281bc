// Stand-in for the channel SDK's listener for logout results.
package com.handaruixiaomi.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
