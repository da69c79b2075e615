/*
 * Cancels the dialog on every click, and calls the callback with null only when the ok button was
 * clicked and a callback was given.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.Callback;

class DialogFactory$3 implements View.OnClickListener {
	private final Dialog dialog;
	private final Callback callback;

	DialogFactory$3(Dialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Cancelling comes first, so the dialog is already closing when the callback runs,
		// whatever button was pressed.
		dialog.cancel();
		switch (v.getId()) {
		case R.id.ok_btn://只有该按钮会触发回调
			if (callback != null) {
				callback.onCallback(null);
			}
			break;
		default:
			break;
		}
	}
}
