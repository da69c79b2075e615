package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Cancel handler that clears the message text and detaches the ok button's listener once the
 * dialog is gone.
 */
final class DialogFactory$12 implements DialogInterface.OnCancelListener {

	private final View view;
	
	DialogFactory$12(final View view) {
		this.view = view;
	}
	@Override
	public void onCancel(final DialogInterface dialog) {
		((TextView) view.findViewById(R.id.word)).setText(null);
		view.findViewById(R.id.ok_btn).setOnClickListener(null);
	}
}
