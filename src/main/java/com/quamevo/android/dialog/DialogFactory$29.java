/*
 * Click listener that closes the dialog after detaching the continue button's listener.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import com.quamevo.android.R;

/**
 * 关闭对话框的点击监听
 */
class DialogFactory$29 implements View.OnClickListener {
	private final View view;
	private final Dialog dialog;

	DialogFactory$29(View view, Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	/**
	 * 取消操作
	 */
	@Override
	public void onClick(View v) {
		// With the continue button's listener cleared, a tap on it while the dialog closes does
		// nothing.
		view.findViewById(R.id.button_continue).setOnClickListener(null);
		dialog.cancel();
	}
}
