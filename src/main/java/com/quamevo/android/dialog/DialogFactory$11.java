package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.Callback;

/**
 * Click handler shared by the dialog's buttons: every click cancels the dialog first.
 */
final class DialogFactory$11 implements View.OnClickListener {

	private final Dialog dialog;
	private final Callback callback;
	
	DialogFactory$11(final Dialog dialog, final Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	@Override
	public void onClick(final View v) {
		dialog.cancel();
		switch(v.getId()) {
		// Only the ok button notifies the caller, always with a null argument; a null callback
		// is allowed.
		case R.id.ok_btn:
			if(callback != null) {
				callback.onCallback(null);
			}
			break;
			default:
				break;
		}
	}

}
