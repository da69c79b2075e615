/*
 * Stand-in for the Alipay secure-payment app (outside this program). It takes the signed order and
 * answers on the handler as the app would, with a result that is never a payment:
 * resultStatus={0};memo={...};result={<order>}.
 */
package com.quamevo.alipay.android.activity;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		if (orderInfo == null || orderInfo.length() == 0) {
			return false;
		}
		// Posts the result before pay returns; Alipay's payer answers later, from its own thread,
		// once the payment service replies.
		handler.sendMessage(handler.obtainMessage(what,
				"resultStatus={0};memo={支付未完成，未扣款};result={" + orderInfo + "}"));
		return true;
	}
}
