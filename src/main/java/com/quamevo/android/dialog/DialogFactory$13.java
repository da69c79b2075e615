/*
 * Callback that ignores its argument and broadcasts, through the given activity, an intent whose
 * CURRENT_ACTIVITY_CLASS extra is Constant.VipActivity, for receivers registered for that action.
 */
package com.quamevo.android.dialog;

import android.content.Intent;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.constants.Constant;

final class DialogFactory$13 implements Callback {

	private final BaseActivity activity;
	
	DialogFactory$13(final BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCallback(final Object obj) {
		final Intent intent = new Intent("I Love You");
		intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.VipActivity);
		activity.sendBroadcast(intent);
	}

}
