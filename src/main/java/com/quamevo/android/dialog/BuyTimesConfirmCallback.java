/*
 * Confirm action for buying a chosen number of challenge attempts: when invoked, it hands a
 * BuyTimesConfirmTask for times attempts, a BuyTimesConfirmResultCallback and a
 * BuyTimesConfirmErrorCallback to the activity's doWeakAsync.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.bean.ArenaMyInfo;

class BuyTimesConfirmCallback implements Callback {

	private final BaseActivity activity;
	private final int times;
	private final ArenaMyInfo info;
	private final TextViewTextContentChangedListener listener;
	
	BuyTimesConfirmCallback(final BaseActivity activity,
			final int times, final ArenaMyInfo info, final TextViewTextContentChangedListener listener) {
		this.activity = activity;
		this.times = times;
		this.info = info;
		this.listener = listener;
	}
	@Override
	public void onCallback(Object origin) {
		// origin is ignored; every input comes from the constructor.
		activity.doWeakAsync(activity, false, 1, 2, 3, new BuyTimesConfirmTask(this, activity, times), new BuyTimesConfirmResultCallback(this, activity, info, listener), new BuyTimesConfirmErrorCallback(this, activity));
	}

}
