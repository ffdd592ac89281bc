// Stand-in for the channel SDK's listener for the init result.
package com.handaruixiaomi.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
