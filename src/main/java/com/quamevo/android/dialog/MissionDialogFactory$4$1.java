/*
 * Background task for the reward detail dialog. With a session-authenticated ShopAPI, it calls
 * getMerchandise with the current user id, a fixed 1 and the stored merchandise id. $4 passes it
 * to doWeakAsync with $4$2 for the result and $4$3 for exceptions.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class MissionDialogFactory$4$1
	implements Callable<Merchandise>
{

	final private MissionActivity activity;
	final private int merchandiseId;
	
	MissionDialogFactory$4$1 (final MissionDialogFactory$4 outer, final MissionActivity activity, final int merchandiseId)
	{
		this.activity = activity;
		this.merchandiseId = merchandiseId;
	}//constructor 

	final public Merchandise call() throws IOException, JSONException
	{
		// The fixed 1 sits in the position where $8$4$1 passes the quantity picked in the dialog.
		return (new ShopAPI((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getSessionID()))).getMerchandise((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getId()), 1, this.merchandiseId);
	}//method call



}//class
