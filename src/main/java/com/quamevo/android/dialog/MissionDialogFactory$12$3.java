/*
 * Exception callback for the trap request: prints the stack trace and shows a long failure toast,
 * while the treasure dialog stays open.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

final class MissionDialogFactory$12$3
	implements Callback<Exception>
{
	final private BaseActivity activity;
	
	MissionDialogFactory$12$3(final MissionDialogFactory$12 outer, final BaseActivity activity)
	{
		this.activity = activity;
	}//constructor

	final public void onCallback(final Exception e)
	{
		e.printStackTrace();
		Toast.makeText(this.activity, "炸弹设置失败！，请稍后再试", Toast.LENGTH_LONG).show();
	}

}
