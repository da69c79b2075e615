/*
 * Success callback for a mission load that swaps in a new adapter and retitles the screen; it
 * touches views, so it must run on the UI thread.
 */
package com.quamevo.android.activity;

import com.quamevo.android.adapter.MissionLayoutListViewAdapter;
import com.quamevo.android.base.Callback;

import java.util.ArrayList;

/**
 * Shows a loaded mission list: the previous adapter is closed, the rows are rebuilt and the title
 * names the level, e.g. count 11 gives "第三阶".
 */
class MissionActivity$8 implements Callback<ArrayList> {
	final MissionActivity activity;
	private final int currentMissionlevel;

	MissionActivity$8(MissionActivity activity, int currentMissionlevel) {
		this.activity = activity;
		this.currentMissionlevel = currentMissionlevel;
	}

	@Override
	public void onCallback(ArrayList list) {
		// closeAll runs on the old adapter before it is replaced; on the first load there is none,
		// hence the null check.
		if (activity.adapter != null) {
			activity.adapter.closeAll();
		}
		activity.adapter = new MissionLayoutListViewAdapter(activity, list);
		activity.missionListView.setAdapter(activity.adapter);
		// The title comes from levelFromCount on the count this callback was built with, not from
		// the list.
		activity.titleView.setText("第" + MissionActivity.numberToChinese(activity,
				String.valueOf(MissionActivity.levelFromCount(currentMissionlevel))) + "阶");
	}
}
