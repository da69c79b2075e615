/*
 * Background task that fetches a Merchandise through ShopAPI for the current user. It passes two
 * int arguments: the number parsed from the item_buy_num text view, then the captured
 * merchandise's ID. The session ID and user ID come from the DefaultApplication's current user,
 * and IOException and JSONException propagate.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class DialogFactory$20$7$1 implements Callable<Merchandise> {

	final DialogFactory$20$7 outer;
	private final BaseActivity activity;
	private final View view;
	private final Merchandise merchandise;
	
	DialogFactory$20$7$1(final DialogFactory$20$7 outer, final BaseActivity activity, final View view,
			final Merchandise merchandise) {
		this.outer = outer;
		this.activity = activity;
		this.view = view;
		this.merchandise = merchandise;
	}
	
	@Override
	public Merchandise call() throws IOException, JSONException {
		// The text is trimmed first, so " 3 " parses as 3. Empty or non-numeric text throws
		// NumberFormatException.
		return new ShopAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getMerchandise(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), Integer.valueOf(((TextView) view.findViewById(R.id.item_buy_num)).getText().toString().trim()), merchandise.getId());
	}
}
