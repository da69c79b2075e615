/*
 * Click listener that toggles the soft keyboard through the activity's InputMethodManager.
 */
package com.quamevo.android.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quamevo.android.base.BaseActivity;

/**
 * 
 * 点击时切换软键盘的显示
 */
class DialogFactory$35 implements View.OnClickListener {
	private final BaseActivity activity;

	DialogFactory$35(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * A show flag of 0 and HIDE_NOT_ALWAYS are passed to toggleSoftInput, so each click flips the
	 * keyboard between shown and hidden.
	 */
	@Override
	public void onClick(View v) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
