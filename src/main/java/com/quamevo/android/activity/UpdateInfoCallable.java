/*
 * Fetches update information through UpdateAPI.getUpdateInfo() for the check that WelcomeActivity
 * starts on each resume. IOException and JSONException reach whoever runs call().
 */
package com.quamevo.android.activity;

import com.quamevo.api.UpdateAPI;
import com.quamevo.bean.UpdateInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class UpdateInfoCallable implements Callable<UpdateInfo>
{

	final WelcomeActivity activity;
	
	UpdateInfoCallable(WelcomeActivity activity)
	{
		this.activity = activity;
	}


	public UpdateInfo call() throws IOException, JSONException {
		return UpdateAPI.getUpdateInfo();
	}
	
	

}
