/*
 * Callback reached from the buy path of the people-not-enough dialog. It copies the returned
 * Merchandise count into the shared Action, paints mask_common_button_1 orange when that count is
 * positive, and always rewrites the owned-count label.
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

final class MissionDialogFactory$2$1$1
	implements Callback<Merchandise>
{

	final private Action action;
	final private View view;
	final private BaseActivity activity;
	
	MissionDialogFactory$2$1$1 (final MissionDialogFactory$2$1 outer, final Action action, final View view, final BaseActivity activity)
	{
		this.action = action;
		this.view = view;
		this.activity = activity;
	}//constructor 

	final public void onCallback(final Merchandise result)
	{
		// This Action is the same object that $2 reads, so a positive value here makes a later
		// click on $2's button 1 take the use branch.
		this.action.setValue(result.getNumber());
		// For example, a count of 2 sets the value to 2, paints the button and shows 2 in the
		// label. A count of 0 keeps the button's background but still rewrites the label.
		if (result.getNumber() > 0)
		{
			this.view.findViewById(R.id.mask_common_button_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
		}
		((TextView)this.view.findViewById(R.id.hasnumber)).setText("已拥有:"+result.getNumber());
	}//method onCallback



}//class
