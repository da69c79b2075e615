/*
 * Click handler for both buttons of the people-not-enough dialog; it reads the owned count from
 * the shared Action at click time. For button 1, a count of zero or less cancels this dialog and
 * opens a buy confirmation with $2$1 as its callback. A positive count runs useItem through
 * doWeakAsync with $2$2, $2$3 and $2$4. Button 2 only cancels.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Action;

final class MissionDialogFactory$2
	implements View.OnClickListener
{

	final private Action action;
	final private Dialog dialog;
	final private BaseActivity activity;
	final private View view;
	
	MissionDialogFactory$2 (final Action action, final Dialog dialog, final BaseActivity activity, final View view)
	{
		this.action = action;
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
	}//constructor 

	final public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.mask_common_button_1:
				// When createPeopleNotEnoughDialog starts with a count at or below zero, it gives
				// button 1 $3 instead. In that dialog, this branch therefore runs only if the
				// value has dropped to zero or below since the dialog was built.
				if (this.action.getValue() <= 0)
				{
					Callback buyCallback = new MissionDialogFactory$2$1(this, activity, action, view);
					// The people-not-enough dialog is cancelled before the confirmation is shown,
					// so the two are not stacked.
					this.dialog.cancel();
					MissionDialogFactory.createCommonBigDialog(activity, "你现在还没有猎人号角,需要立即购买吗?", buyCallback).show();
				}else{	
					this.activity.doWeakAsync(this.activity, false, R.string.info, R.string.doing, R.string.sure, new MissionDialogFactory$2$2(this, this.activity), new MissionDialogFactory$2$3(this, this.activity, this.dialog), new MissionDialogFactory$2$4(this, this.activity));
					}//if
				break;
			
			case R.id.mask_common_button_2:
				this.dialog.cancel();
				break;
		}//switch
	}//method onClick

}//class
