/*
 * Click handler of the treasure dialog that dispatches on the clicked view's id. A trap click
 * starts doWeakAsync with $12$1 as the task, $12$2 for its result and $12$3 for errors, and the
 * close branch cancels the dialog. Clicks from any other id fall through the switch with no
 * effect.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.Action;

final class MissionDialogFactory$12
	implements View.OnClickListener
{

	final private BaseActivity activity;
	final private Dialog dialog;
	final private Action action;
	final private View view;
	
	MissionDialogFactory$12 (final BaseActivity activity, final Dialog dialog, final Action action, final View view)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.action = action;
		this.view = view;
	}//constructor 

	final public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.set_trap_row_setter:
				// The dialog is not closed here, because $12$2 later writes the installed-trap
				// count into this same view.
				this.activity.doWeakAsync(this.activity, false, R.string.info, R.string.doing, R.string.sure, new MissionDialogFactory$12$1(this, this.activity, this.action), new MissionDialogFactory$12$2(this, this.activity, this.view), new MissionDialogFactory$12$3(this, this.activity));
				break;
				
			case R.id.ok_btn:
				// cancel() is used rather than dismiss() so that the dialog's OnCancelListener $11
				// runs and frees the image memory.
				this.dialog.cancel();
				break;
		}//switch
	}//method onClick



}//class
