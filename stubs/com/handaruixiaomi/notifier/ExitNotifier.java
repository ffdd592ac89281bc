// Stand-in for the channel SDK's listener for the exit flow.
package com.handaruixiaomi.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
