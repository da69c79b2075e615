/*
 * Click listener for the check-in button that starts the reward request through the activity's
 * doWeakAsync. DialogFactory$34$1 does the network call, $34$2 applies the result to the dialog,
 * user and coin display, and $34$3 reports failures. It keeps the dialog, check-in data and layout
 * only to hand them to the result handler.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.CheckIn;

/**
 * 
 * 用户点击签到按钮的事件
 */
class DialogFactory$34 implements View.OnClickListener {

	private final BaseActivity activity;
	private final Dialog dialog;
	private final CheckIn checkIn;
	private final View view;
	DialogFactory$34(BaseActivity activity, Dialog dialog, CheckIn checkIn,View view) {
		this.activity = activity;
		this.dialog = dialog;
		this.checkIn = checkIn;
		this.view = view;
		
	}

	@Override
	public void onClick(View v) {
		activity.doWeakAsync(activity,false, R.string.notice,R.string.loading, R.string.loading_failed,
				new DialogFactory$34$1(this, activity), new DialogFactory$34$2(this, dialog, activity, checkIn,view),
				new DialogFactory$34$3(this, activity));
	}
}
