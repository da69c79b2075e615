/*
 * Background runnable that waits 1.5 seconds and then posts a dialog cancel to the activity's UI
 * thread.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;

import com.quamevo.android.base.BaseActivity;

class EventCardDialogFactory$3 implements Runnable
{
	
	// --------------->CONSTRUCTORS
	
	EventCardDialogFactory$3(BaseActivity baseactivity, Dialog dialog1)
	{
		activity = baseactivity;
		dialog = dialog1;
	}
	
	@Override
	public void run()
	{
		try{
		// The sleep blocks only this worker thread. The cancel goes through runOnUiThread because
		// the dialog is changed on the UI thread.
		Thread.sleep(1500L);
		activity.runOnUiThread(new EventCardDialogFactory$3$1(this, dialog));
		}catch(InterruptedException e){
			// If the sleep is interrupted, no cancel is posted and the dialog stays open.
			e.printStackTrace();
		}
	}
	
	// --------------->CONFIGURATION
	private final BaseActivity activity;
	private final Dialog dialog;

}
