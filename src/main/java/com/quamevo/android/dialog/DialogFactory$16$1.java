/*
 * Background task that fetches a Merchandise for a given category and page through ShopAPI. The
 * session ID and user ID come from the current user of the activity's DefaultApplication when call
 * runs, so that user must be set by then. IOException and JSONException propagate to whatever runs
 * the task.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class DialogFactory$16$1 implements Callable<Merchandise> {

	final DialogFactory$16 outer;
	private final BaseActivity activity;
	private final int category;
	private final int page;
	
	DialogFactory$16$1(final DialogFactory$16 outer, final BaseActivity activity, final int category,
			final int page) {
		this.outer = outer;
		this.activity = activity;
		this.category = category;
		this.page = page;
	}
	@Override
	public Merchandise call() throws IOException, JSONException {
		return new ShopAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getMerchandise(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), category, page);
	}
}
