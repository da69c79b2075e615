/*
 * Cancel listener of the reward detail dialog: when the dialog is cancelled, it recycles the
 * bitmap of the dialog's root view through ViewUtils.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quamevo.utils.ViewUtils;

final class MissionDialogFactory$5
	implements DialogInterface.OnCancelListener
{

	final private View view;
	
	MissionDialogFactory$5 (final View view)
	{
		this.view = view;
	}//constructor 

	final public void onCancel(final DialogInterface dialog)
	{
		ViewUtils.recycleViewBitmap(this.view);
	}//method onCancel



}//class
