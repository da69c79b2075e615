package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.View;

/**
 * Detaches the buy, use and number listeners before cancelling, so the view no longer refers
 * to them.
 */
final class DialogFactory$17 implements View.OnClickListener {

	private final View view;
	private final Dialog dialog;
	
	DialogFactory$17(final View view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}
	@Override
	public void onClick(final View v) {
		view.findViewById(R.id.buy_btn).setOnClickListener(null);
		view.findViewById(R.id.use_btn).setOnClickListener(null);
		view.findViewById(R.id.item_buy_num).setOnClickListener(null);
		dialog.cancel();
	}
}
