/*
 * Success callback for the update check. It shows the update-version dialog only when a result
 * came back with a status above 0. A null result, status 0 or a negative status shows nothing.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.UpdateInfo;

class UpdateCallback implements Callback<UpdateInfo>
{
	
	final WelcomeActivity activity;
	
	UpdateCallback(WelcomeActivity activity)
	{
		this.activity = activity;
	}


	public void onCallback(UpdateInfo result) {
		if(result != null && result.getStatus() > 0) {
			 DialogFactory.createUpdateVersionDialog(activity, result).show();
		}
	}
}
