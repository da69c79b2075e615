/*
 * Callback handed to the buy-confirmation dialog that $2 opens when nothing is owned. When
 * invoked, it builds and shows createItemDetailDialog with arguments 1 and 3, passing $2$1$1 as
 * its callback.
 */
package com.quamevo.android.dialog;

import android.view.View;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Action;
import com.quamevo.bean.Merchandise;

final class MissionDialogFactory$2$1
	implements Callback
{

	final private BaseActivity activity;
	final private Action action;
	final private View view;
	
	MissionDialogFactory$2$1 (final MissionDialogFactory$2 outer, final BaseActivity activity, final Action action, final View view)
	{
		this.activity = activity;
		this.action = action;
		this.view = view;
	}//constructor 

	final public void onCallback(final Object result)
	{
		// $2$1$1 receives the same Action, view and activity, so its result updates the
		// people-not-enough view and the stored count.
		Callback<Merchandise> buyCallback = new MissionDialogFactory$2$1$1(this, action, view, activity);
		MissionDialogFactory.createItemDetailDialog(activity, 1, 3, buyCallback).show();
	}//method onCallback

}//class
