package com.quamevo.android.activity;

import cn.uc.gamesdk.model.PayInfo;

import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Sends the payment result to the server with the current session ID, invoked through doWeakAsync
 * from MainActivity$4.
 */
class MainActivity$4$1 implements Callable<Object> {
	final MainActivity$4 outer;
	private final PayInfo payResult;

	MainActivity$4$1(MainActivity$4 outer, final PayInfo payResult) {
		this.outer = outer;
		this.payResult = payResult;
	}

	@Override
	public Object call() throws IOException, JSONException {
		// The getters go in subject, orderId, count, amount order; the dialog in MainActivity$4 labels the subject as OrderId.
		return new UCAPI(null).sendOrderInfo(((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID(),
				payResult.getSubject(), payResult.getOrderId(), payResult.getCount(), payResult.getAmount());
	}
}
