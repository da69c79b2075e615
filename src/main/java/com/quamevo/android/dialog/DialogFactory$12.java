package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Cancel handler that clears the price text and detaches the close button's listener once the
 * dialog is gone.
 */
final class DialogFactory$12 implements DialogInterface.OnCancelListener {

	private final View view;
	
	DialogFactory$12(final View view) {
		this.view = view;
	}
	@Override
	public void onCancel(final DialogInterface dialog) {
		((TextView) view.findViewById(R.id.investigation_price_textview)).setText(null);
		view.findViewById(R.id.close_imageview).setOnClickListener(null);
	}
}
