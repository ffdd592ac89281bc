// Stand-in for the channel SDK's billing: logs the order and, with no billing here, answers unpaid.
package com.handaruixiaomi;

import android.app.Activity;
import android.util.Log;

import com.handaruixiaomi.entity.GameRoleInfo;
import com.handaruixiaomi.entity.OrderInfo;

public class Payment {

	private static final Payment instance = new Payment();

	public static Payment getInstance() { return instance; }

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.d(Sdk.TAG, "pay " + order + " role=" + role);
		Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", order.getExtrasParams());
	}
}
