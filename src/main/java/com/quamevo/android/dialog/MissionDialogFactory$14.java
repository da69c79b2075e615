/*
 * Cancel listener of the item dialog: it runs ViewUtils.recycleViewBitmap on the root view, then
 * on get_item_icon, and finally unregisters itself.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.utils.ViewUtils;

final class MissionDialogFactory$14
	implements DialogInterface.OnCancelListener
{

	final private View view;
	final private DefaultDialog dialog;
	
	MissionDialogFactory$14 (final View view, final DefaultDialog dialog)
	{
		this.view = view;
		this.dialog = dialog;
	}//constructor 

	final public void onCancel(final DialogInterface dialog)
	{
		ViewUtils.recycleViewBitmap(this.view);
		ViewUtils.recycleViewBitmap(this.view.findViewById(R.id.get_item_icon));
		// Unregistering lets the dialog release this listener and the view it holds.
		this.dialog.setOnCancelListener(null);
	}//method onCancel



}//class
