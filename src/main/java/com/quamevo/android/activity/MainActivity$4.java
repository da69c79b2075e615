/*
 * Listens for the payment result from the UC game SDK. It shows a dialog with the status code and
 * the PayInfo fields, then uploads the order through doWeakAsync with MainActivity$4$1 as the
 * request.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.model.PayInfo;
import cn.uc.gamesdk.SdkListener;

import com.quamevo.android.dialog.DialogFactory;

class MainActivity$4 implements SdkListener<PayInfo> {
	final MainActivity activity;

	MainActivity$4(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void callback(int statusCode, final PayInfo payResult) {
		DialogFactory.createCommonBigDialog(activity,
				"支付返回的状态码是: " + statusCode + "\n" + "PayTypeName" + "：" + payResult.getOrderId() + "\n" + "OrderAmount" + ": "
						+ payResult.getAmount() + "\n" + "OrderId" + ": " + payResult.getSubject() + "\n" + "PayType" + ": " + payResult.getCount()
						+ "", null).show();
		
		// The upload starts whatever statusCode is, and payResult must be non-null because both
		// steps dereference it.
		activity.doWeakAsync(activity, false, 1, 1, 2, new MainActivity$4$1(this, payResult), new MainActivity$4$2(this),
				new MainActivity$4$3(this));
	}
}
