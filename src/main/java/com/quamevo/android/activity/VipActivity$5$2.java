/*
 * Success handler for sending pay order info; it ignores the result and does nothing.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class VipActivity$5$2 implements Callback<Object> {
	final VipActivity$5 owner;

	VipActivity$5$2(VipActivity$5 owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(Object result) {
		
	}
}
