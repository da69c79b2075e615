/*
 * Result callback for the trap request. When the returned value reports no owned traps, it opens a
 * common big dialog with no callback. Otherwise, if any traps are installed, it shows the counter
 * background and writes the installed count in yellow.
 */
package com.quamevo.android.dialog;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.MakeTrapReturnedValue;

final class MissionDialogFactory$12$2
	implements Callback<MakeTrapReturnedValue>
{
	final private BaseActivity activity;
	final private View view;
	
	MissionDialogFactory$12$2(final MissionDialogFactory$12 outer, final BaseActivity activity, final View view)
	{
		this.activity = activity;
		this.view = view;
	}//constructor

	final public void onCallback(final MakeTrapReturnedValue result)
	{
		// The owned count is tested first, so with zero owned the installed counter is not
		// touched, even if the value reports installed traps.
		if (result.getOwnTrapNumber() == 0)
		{
			DialogFactory.createCommonBigDialog(this.activity, "你还没有炸弹\n在打败关卡守护者后可以获得，或者直接去商店购买", null).show();
		}else{
			// For example, 3 installed renders as a yellow x3, while 0 installed leaves the
			// counter as the layout had it.
			if (result.getInstalledTrapNum() > 0)
			{
				this.view.findViewById(R.id.set_trap_row_number_bg).setVisibility(View.VISIBLE);
				((TextView)view.findViewById(R.id.set_trap_row_number)).setText(Html.fromHtml("<font color='yellow'>x" + result.getInstalledTrapNum() +"</font>"));
			}//if
		}//if
	}//method onCallback



}//class
