/*
 * Click handler for createMultiItemDialog's two buttons, dispatched on view id. The close button
 * cancels the dialog; the buy button cancels it and then calls the supplied callback with null.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.Callback;

final class MissionDialogFactory$22
	implements View.OnClickListener
{

	final private Dialog dialog;
	final private Callback callback;
	
	MissionDialogFactory$22 (final Dialog dialog, final Callback callback)
	{
		this.dialog = dialog;
		this.callback = callback;
	}//constructor 

	final public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.mask_common_button_2:
				this.dialog.cancel();
				break;
			
			case R.id.collect_btn:
				// The dialog is cancelled first, so anything the callback opens appears after this
				// one has closed. With a null callback, buying only closes the dialog.
				this.dialog.cancel();
				if (this.callback != null)
				{
					this.callback.onCallback(null);
				}//if
				break;
		}//switch
	}//method onClick



}//class
