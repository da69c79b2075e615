/*
 * Background task that buys the captured merchandise through ShopAPI for the current user and
 * returns the server's result map. The quantity is read from the item_buy_num text view when call
 * runs, so it reflects whatever that view shows at that moment. DialogFactory$20$5 reads the
 * returned map.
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
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class DialogFactory$20$4 implements Callable<HashMap> {

	final DialogFactory$20 outer;
	private final BaseActivity activity;
	private final Merchandise merchandise;
	private final View view;
	
	DialogFactory$20$4(final DialogFactory$20 outer, final BaseActivity activity, final Merchandise merchandise,
			final View view) {
		this.outer = outer;
		this.activity = activity;
		this.merchandise = merchandise;
		this.view = view;
	}
	@Override
	public HashMap call() throws IOException, JSONException {
		// The text is not trimmed, so " 2" or any non-integer text makes Integer.valueOf throw
		// NumberFormatException, which propagates.
		return new ShopAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).buyMerchandise(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), merchandise.getId(), Integer.valueOf(((TextView) view.findViewById(R.id.item_buy_num)).getText().toString()));
	}

}
