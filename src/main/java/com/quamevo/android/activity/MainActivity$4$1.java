package com.quamevo.android.activity;

import cn.uc.gamesdk.model.b;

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
	private final b payResult;

	MainActivity$4$1(MainActivity$4 outer, final b payResult) {
		this.outer = outer;
		this.payResult = payResult;
	}

	@Override
	public Object call() throws IOException, JSONException {
		// The getters go in c, b, a, d order; the dialog in MainActivity$4 labels c as OrderId.
		return new UCAPI(null).sendOrderInfo(((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID(),
				payResult.c(), payResult.b(), payResult.a(), payResult.d());
	}
}
