/*
 * Background task that asks the server to use an item for the current user and returns the
 * server's integer status code.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.api.ItemAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

class PKDialogFactory$2$1 implements Callable {
	final PKDialogFactory$2 owner;
	private final PKActivity activity;
	
	PKDialogFactory$2$1(PKDialogFactory$2 owner, PKActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	
	
	@Override
	public Integer call() throws IOException {
		// The session ID and the user ID both come from the current user's network info on the
		// application object, and any IOException propagates out of call().
		return new ItemAPI(((DefaultApplication) this.activity.getApplication()).getCurrentUser().getUserNetInfo()
						.getSessionID()).useItem(
						((DefaultApplication) this.activity.getApplication()).getCurrentUser().getUserNetInfo()
								.getId(), 4);
	}
}
