/*
 * Callback for the buy path that createPeopleNotEnoughDialog wires through $3 when nothing is
 * owned. It stores the returned count in the Action. Only for a positive count does it paint
 * button 1 orange, relabel it and rewrite the owned-count label.
 */
package com.quamevo.android.dialog;

import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Action;
import com.quamevo.bean.Merchandise;
import com.quamevo.utils.BitmapUtil;

final class MissionDialogFactory$3$1
	implements Callback<Merchandise>
{

	final private Action action;
	final private View view;
	final private BaseActivity activity;
	
	MissionDialogFactory$3$1 (final MissionDialogFactory$3 outer, final Action action, final View view, final BaseActivity activity)
	{
		this.action = action;
		this.view = view;
		this.activity = activity;
	}//constructor 

	final public void onCallback(final Merchandise result)
	{
		// The value is stored even when it is zero or below, so the Action carries the latest
		// count either way.
		this.action.setValue(result.getNumber());
		// For example, a count of 1 updates the button and the label to show 1 owned, while a
		// count of 0 leaves all three views as they were.
		if (result.getNumber() > 0)
		{
			this.view.findViewById(R.id.mask_common_button_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
			((TextView)this.view.findViewById(R.id.mask_common_button_1)).setText("使 用");
			((TextView)this.view.findViewById(R.id.hasnumber)).setText("已拥有:"+result.getNumber());
		}
	}//method onCallback



}//class
