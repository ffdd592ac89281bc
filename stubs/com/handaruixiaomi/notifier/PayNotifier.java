// Stand-in for the channel SDK's listener for payment results.
package com.handaruixiaomi.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String cpParams);
	void onCancel(String cpOrderID);
	void onFailed(String cpOrderID, String code, String cpParams);
}
