/*
 * Click handler for the last-server button. It starts one of two asynchronous requests through the
 * activity's doWeakAsync, each made of a Callable task, a result callback and an exception
 * callback.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.BaseActivity;

class ServerDialogFactory$2 implements View.OnClickListener {

	private final boolean isTryPlay;
	private final BaseActivity context;
	private final Dialog serverDialog;
	private final boolean isSaveAccount;

	ServerDialogFactory$2(boolean isTryPlay, BaseActivity context, Dialog serverDialog, boolean isSaveAccount) {
		this.isTryPlay = isTryPlay;
		this.context = context;
		this.serverDialog = serverDialog;
		this.isSaveAccount = isSaveAccount;
	}

	public void onClick(View buttonView) {
		// The tag holds the Server chosen by the factory; it is null when the factory got a null
		// server list, and then a click does nothing.
		if(buttonView.getTag() != null){
			// isTryPlay selects the trial-play trio ($2$1, $2$2, $2$3); otherwise the UC login
			// trio ($2$4, $2$5, $2$6) runs.
			if(this.isTryPlay){
				this.context.doWeakAsync(this.context, false, 0, 0, 0, new ServerDialogFactory$2$1(this, buttonView, this.context), new ServerDialogFactory$2$2(this, serverDialog, context, isSaveAccount), new ServerDialogFactory$2$3(this));
			} else {
				this.context.doWeakAsync(this.context, false, 0, 0, 0, new ServerDialogFactory$2$4(this, buttonView, this.context), new ServerDialogFactory$2$5(this, context, serverDialog), new ServerDialogFactory$2$6(this));
			}
		}
	}
}
