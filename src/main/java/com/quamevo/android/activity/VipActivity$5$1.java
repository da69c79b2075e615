package com.quamevo.android.activity;

import cn.uc.gamesdk.model.PayInfo;

import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class VipActivity$5$1 implements Callable<Object> {
	final VipActivity$5 owner;
	private final PayInfo order;

	VipActivity$5$1(VipActivity$5 owner, PayInfo order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public Object call() throws IOException, JSONException
	{
		// Order fields are passed as order id (subject), pay-type name (orderId), pay type (count) and
		// amount, and this order must match sendOrderInfo's
		// parameters. The session ID is read at call time.
		return new UCAPI(null).sendOrderInfo(((DefaultApplication) owner.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID(), order.getSubject(), order.getOrderId(), order.getCount(), order.getAmount());
	}
}
