/*
 * Exception callback for the buy request: prints the stack trace and shows a long error toast,
 * leaving the detail view and the user's balances unchanged.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;

final class MissionDialogFactory$8$3
	implements Callback<Exception>
{

	final private MissionActivity activity;
	
	MissionDialogFactory$8$3 (final MissionDialogFactory$8 outer, final MissionActivity activity)
	{
		this.activity = activity;
	}//constructor 

	final public void onCallback(final Exception result)
	{
		result.printStackTrace();
		Toast.makeText(this.activity, "购买失败,服务器出错了", Toast.LENGTH_LONG).show();
	}//method onCallback



}//class
