package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Cancel handler that clears the price text and the close button's listener, so the view no longer
 * refers to that click handler.
 */
final class DialogFactory$10 implements DialogInterface.OnCancelListener {

	private final View view;
	
	DialogFactory$10(final View view) {
		this.view = view;
	}
	@Override
	public void onCancel(final DialogInterface dialog) {
		((TextView) view.findViewById(R.id.investigation_price_textview)).setText(null);
		view.findViewById(R.id.close_imageview).setOnClickListener(null);
	}

}
