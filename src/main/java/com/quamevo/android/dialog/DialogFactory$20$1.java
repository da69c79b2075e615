/*
 * Background task that asks ItemAPI to use the captured merchandise item for the current user and
 * returns the server's integer status. The session ID and user ID are read from the
 * DefaultApplication's current user when call runs. IOException propagates. DialogFactory$20$2
 * interprets the status.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.ItemAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

import java.io.IOException;
import java.util.concurrent.Callable;

final class DialogFactory$20$1 implements Callable<Integer> {

	final DialogFactory$20 outer;
	private final BaseActivity activity;
	private final Merchandise merchandise;
	
	DialogFactory$20$1(final DialogFactory$20 outer, final BaseActivity activity, final Merchandise merchandise) {
		this.outer = outer;
		this.activity = activity;
		this.merchandise = merchandise;
	}
	@Override
	public Integer call() throws IOException {
		return new ItemAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).useItem(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), merchandise.getId());
	}
}
