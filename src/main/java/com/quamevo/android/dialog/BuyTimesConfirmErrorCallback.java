/*
 * Error path for the multi-attempt purchase: prints the exception and shows a short toast saying
 * the network is busy.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class BuyTimesConfirmErrorCallback implements Callback{

	final BuyTimesConfirmCallback outer;
	private final BaseActivity  activity;
	
	BuyTimesConfirmErrorCallback(final BuyTimesConfirmCallback outer,
			final BaseActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	public void onCallback(Exception e){
		e.printStackTrace();
		Toast.makeText(activity, "购买时网络繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCallback(Object origin) {
		// Expects an Exception; any other non-null object throws ClassCastException here.
		onCallback((Exception)origin);
	}
	
}
