/*
 * Exception callback for the useItem request: prints the stack trace and shows a long error toast,
 * leaving the people-not-enough dialog open.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

final class MissionDialogFactory$2$4
	implements Callback<Exception>
{
	
	private final BaseActivity activity;
	MissionDialogFactory$2$4 (final MissionDialogFactory$2 outer, final BaseActivity activity)
	{
		this.activity = activity;
	}

	final public void onCallback(final Exception result)
	{
		result.printStackTrace();
		Toast.makeText(this.activity, "网络错误", Toast.LENGTH_LONG).show();
	}

}
