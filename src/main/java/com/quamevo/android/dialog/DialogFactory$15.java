/*
 * Cancel listener that hands the captured view to ViewUtils.recycleViewBitmap once the dialog is
 * cancelled; the dialog argument is unused.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quamevo.utils.ViewUtils;

final class DialogFactory$15 implements DialogInterface.OnCancelListener {

	private final View view;
	
	DialogFactory$15(final View view) {
		this.view = view;
	}
	@Override
	public void onCancel(final DialogInterface dialog) {
		ViewUtils.recycleViewBitmap(view);
	}

}
