package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.View;

/**
 * Detaches the continue button's own click listener before cancelling, so a repeated tap cannot cancel
 * twice through it.
 */
final class DialogFactory$14 implements View.OnClickListener {

	private final View view;
	private final Dialog dialog;
	
	DialogFactory$14(final View view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}
	@Override
	public void onClick(final View v) {
		view.findViewById(R.id.button_continue).setOnClickListener(null);
		dialog.cancel();
	}
}
