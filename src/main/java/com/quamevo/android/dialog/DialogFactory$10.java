package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Cancel handler that clears the message text and the ok button's listener, so the view no longer
 * refers to that click handler.
 */
final class DialogFactory$10 implements DialogInterface.OnCancelListener {

	private final View view;
	
	DialogFactory$10(final View view) {
		this.view = view;
	}
	@Override
	public void onCancel(final DialogInterface dialog) {
		((TextView) view.findViewById(R.id.word)).setText(null);
		view.findViewById(R.id.ok_btn).setOnClickListener(null);
	}

}
