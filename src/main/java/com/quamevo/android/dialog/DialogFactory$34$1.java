/*
 * Background work for the check-in reward. It builds CheckInAPI with the current user's session
 * id, calls RewardAction with that user's id and returns the CheckIn result. IOException and
 * JSONException are thrown on to the caller.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.CheckInAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CheckIn;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 
 * 用户点击签到按钮后领取奖励的请求
 */
class DialogFactory$34$1 implements Callable<CheckIn> {
	final DialogFactory$34 outer;
	private final BaseActivity activity;

	DialogFactory$34$1(DialogFactory$34 outer, BaseActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public CheckIn call() throws IOException, JSONException {
		// Both ids come from the same current user, read through the activity's application, which
		// must be a DefaultApplication with a logged-in user.
		return new CheckInAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).RewardAction(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId());
	}
}
