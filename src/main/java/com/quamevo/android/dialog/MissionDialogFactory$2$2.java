/*
 * Background task for the use path of the people-not-enough dialog. With a session-authenticated
 * ItemAPI, it calls useItem for the current user id and item argument 3. It returns useItem's
 * Integer code, which $2$3 interprets.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.ItemAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

final class MissionDialogFactory$2$2
	implements Callable<Integer>
{

	final private BaseActivity activity;
	
	MissionDialogFactory$2$2 (final MissionDialogFactory$2 outer, final BaseActivity activity)
	{
		this.activity = activity;
	}

	final public Integer call() throws IOException
	{
		return (new ItemAPI((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getSessionID()))).useItem((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getId()), 3);
	}



}//class
