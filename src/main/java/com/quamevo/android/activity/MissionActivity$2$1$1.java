/*
 * Callback that ignores its result and redraws the owning MissionActivity's mission view for the
 * user's reached mission level, passing that level and its first mission count from countForLevel.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;

class MissionActivity$2$1$1 implements Callback {
	final MissionActivity$2$1 parent;
	
	MissionActivity$2$1$1(MissionActivity$2$1 parent) {
		this.parent = parent;
	}
	
	@Override
	public void onCallback(Object result) {
		this.parent.runnable.activity.refreshMissionView(((DefaultApplication)this.parent.runnable.activity.getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel(),MissionActivity.countForLevel(((DefaultApplication)this.parent.runnable.activity.getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()));
	}
	
}
