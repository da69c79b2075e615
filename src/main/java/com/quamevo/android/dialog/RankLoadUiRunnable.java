/*
 * Runs on the UI thread after RankLoadRunnable posts it. It hands RankListTask,
 * RankListResultCallback and RankListErrorCallback to the activity's doWeakAsync, passing the
 * dialog and its view so the result can fill the list.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.activity.ArenaActivity;

class RankLoadUiRunnable implements Runnable{

	final RankLoadRunnable outer;
	private final ArenaActivity activity;
	private final Dialog dialog;
	private final View view;
	
	RankLoadUiRunnable(final RankLoadRunnable outer,
			final ArenaActivity activity, final Dialog dialog, final View view) {
		this.outer = outer;
		this.activity = activity;
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void run() {
		activity.doWeakAsync(activity, false, 1, 2, 3, new RankListTask(this,activity), new RankListResultCallback(this,dialog,activity,view), new RankListErrorCallback(this));
	}

}
