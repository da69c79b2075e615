/*
 * Background task for the trap button of the treasure dialog. It builds a TreasureAPI with the
 * current session id and calls makeTrap with the current user id and the action's get-item id.
 * MissionDialogFactory$12 passes it to doWeakAsync, with $12$2 as the result callback and $12$3 as
 * the exception callback.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.TreasureAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Action;
import com.quamevo.bean.MakeTrapReturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class MissionDialogFactory$12$1
	implements Callable<MakeTrapReturnedValue>
{

	final private BaseActivity activity;
	final private Action action;
	
	MissionDialogFactory$12$1 (final MissionDialogFactory$12 outer, final BaseActivity activity, final Action action)
	{
		this.activity = activity;
		this.action = action;
	}//constructor 

	final public MakeTrapReturnedValue call() throws IOException, JSONException
	{
		// Both ids are read from the user info held by DefaultApplication when call() runs, not
		// when the task was built.
		return (new TreasureAPI((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getSessionID()))).makeTrap((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getId()), this.action.getGetitemid());
	}//method call

}//class
