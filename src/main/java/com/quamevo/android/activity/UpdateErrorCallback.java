/*
 * Error callback for the update check. It only prints the stack trace, so a failed check shows
 * nothing to the user.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class UpdateErrorCallback implements Callback<Exception>
{
	
	final WelcomeActivity activity;
	
	UpdateErrorCallback(WelcomeActivity activity)
	{
		this.activity = activity;
	}


	public void onCallback(Exception result) {
		result.printStackTrace();
	}
}
