/*
 * Callback for the mission goto dialog. When invoked, it calls MissionActivity.getMissionList with
 * true, the current user's mission stage from DefaultApplication and the stored mission id.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;

final class MissionDialogFactory$9
	implements Callback
{

	final private MissionActivity activity;
	final private int missionId;
	
	MissionDialogFactory$9 (final MissionActivity activity, final int missionId)
	{
		this.activity = activity;
		this.missionId = missionId;
	}//constructor 

	final public void onCallback(final Object result)
	{
		// The mission stage is read when the callback runs, not when the goto dialog was built.
		this.activity.getMissionList(true, (((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getMissionstage()), this.missionId);
	}//method onCallback


}//class
