/*
 * Closes its dialog on click with cancel(), so the dialog's OnCancelListener, such as
 * RankDialogCancelListener, still runs.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{
	private final Dialog dialog;
	
	DismissDialogClickListener(Dialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
