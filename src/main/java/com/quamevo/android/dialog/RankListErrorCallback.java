/*
 * Error path for the rank list request: only prints the stack trace, leaving the dialog open with
 * no rows.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.Callback;

class RankListErrorCallback implements Callback{

	final RankLoadUiRunnable outer;
	
	RankListErrorCallback(RankLoadUiRunnable outer) {
		this.outer = outer;
	}

	public void onCallback(Exception e){
		e.printStackTrace();
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((Exception)origin);
	}
	
}
