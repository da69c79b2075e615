/*
 * Click listener that closes the dialog after detaching the close button's own listener.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import com.quamevo.android.R;

/**
 * 关闭对话框的点击监听
 */
class DialogFactory$36 implements View.OnClickListener {
	private final View view;
	
	private final Dialog dialog;

	DialogFactory$36(View view, Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// With the listener cleared, more taps while the dialog closes do nothing.
		view.findViewById(R.id.button_close).setOnClickListener(null);
		dialog.cancel();
	}
}
