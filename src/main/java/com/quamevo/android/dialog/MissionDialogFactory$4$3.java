/*
 * Exception callback for the reward-detail fetch: prints the stack trace and shows a long error
 * toast, leaving the dialog open with nothing filled in by $4$2.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;

final class MissionDialogFactory$4$3
	implements Callback<Exception>
{

	final private MissionActivity activity;
	
	MissionDialogFactory$4$3 (final MissionDialogFactory$4 outer, final MissionActivity activity)
	{
		this.activity = activity;
	}//constructor 

	final public void onCallback(final Exception result)
	{
		result.printStackTrace();
		Toast.makeText(this.activity, "网络错误,获取商品详细信息失败", Toast.LENGTH_LONG).show();
	}//method onCallback

}//class
