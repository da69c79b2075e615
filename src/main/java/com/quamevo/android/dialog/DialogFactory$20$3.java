/*
 * Error callback for the item-use request: it casts its argument to Exception, prints the stack
 * trace and shows a long toast with a network error message.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

final class DialogFactory$20$3 implements Callback {

	final DialogFactory$20 outer;
	private final BaseActivity activity;
	
	DialogFactory$20$3(final DialogFactory$20 outer, final BaseActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}
	public void onCallback(final Exception exception) {
		exception.printStackTrace();
		Toast.makeText(activity, "网络错误", Toast.LENGTH_LONG).show();
	}
	@Override
	public void onCallback(final Object obj) {
		onCallback((Exception) obj);
	}
}
