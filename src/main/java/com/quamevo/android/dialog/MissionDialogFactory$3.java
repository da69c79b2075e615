/*
 * Click handler that createPeopleNotEnoughDialog gives button 1 when the owned count starts at
 * zero or below. It cancels the dialog and shows the dialog from createItemDetailDialog with
 * arguments 1 and 3, with $3$1 as its callback.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Action;

final class MissionDialogFactory$3
	implements View.OnClickListener
{

	final private Dialog dialog;
	final private BaseActivity activity;
	final private Action action;
	final private View view;
	
	MissionDialogFactory$3 (final Dialog dialog, final BaseActivity activity, final Action action, final View view)
	{
		this.dialog = dialog;
		this.activity = activity;
		this.action = action;
		this.view = view;
	}//constructor 

	final public void onClick(View v)
	{
		// Cancelling first keeps the detail dialog from stacking on top of this one.
		dialog.cancel();
		Callback buyCallback = new MissionDialogFactory$3$1(this, action, view, activity);
		MissionDialogFactory.createItemDetailDialog(activity, 1, 3, buyCallback).show();
	}//method onClick
		


}//class
