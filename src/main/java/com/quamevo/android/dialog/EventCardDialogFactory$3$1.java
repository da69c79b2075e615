/*
 * Runnable, posted to the UI thread, that cancels the event card dialog if it is still showing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;

class EventCardDialogFactory$3$1 implements Runnable
{
	
	// ----------------> CONSTRUCTORS
	
	EventCardDialogFactory$3$1(EventCardDialogFactory$3 eventcardfactory, Dialog dialog1)
	{
		outer = eventcardfactory;
		dialog = dialog1;
	}
	
	@Override
	public void run()
	{
		// These checks skip a null dialog and one that has already closed.
		if(dialog != null && dialog.isShowing())
			dialog.cancel();
	}

	final EventCardDialogFactory$3 outer;
	private final Dialog dialog;

}
