/*
 * Exception handler for the normal login request. It prints the stack trace and resets the shared
 * static API host, which the task changed, back to its default.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.Callback;
import com.quamevo.constants.Constant;

class ServerDialogFactory$2$6 implements Callback {
	final ServerDialogFactory$2 outer;

	ServerDialogFactory$2$6(ServerDialogFactory$2 outer) {
		this.outer = outer;
	}

	public void onCallback(Exception result) {
		result.printStackTrace();
		// Restore the default API host after a failed request
		Constant.API.DOMAIN = "uc.app.server.example";
	}

	public void onCallback(Object result) {
		this.onCallback((Exception) result);
	}
}
