/*
 * Exception callback for the quantity refetch: prints the stack trace and shows a long error
 * toast, while the quantity and total that $8$4 wrote stay on screen.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;

final class MissionDialogFactory$8$4$3
	implements Callback<Exception>
{
	final private MissionActivity activity;
	
	MissionDialogFactory$8$4$3(final MissionDialogFactory$8$4 outer, final MissionActivity activity)
	{
		this.activity = activity;
	}//constructor

	final public void onCallback(final Exception e)
	{
		e.printStackTrace();
		Toast.makeText(this.activity, "网络错误,获取商品详细信息失败", Toast.LENGTH_LONG).show();
	}

}
