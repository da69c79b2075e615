/*
 * Turns a loaded boss into a broadcast. For a non-null result it copies the boss description from
 * the user's activity info onto the boss. It then sends an "I Love You" intent naming the boss
 * activity, with the boss and its KO info as extras. A null result sends nothing.
 */
package com.quamevo.android.activity;

import android.content.Intent;

import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ActivityBossInfo;
import com.quamevo.constants.Constant;

class MainActivity$5$2 implements Callback<ActivityBossInfo> {

	final MainActivity$5 outer;

	MainActivity$5$2(MainActivity$5 mainActivity$5) {
		outer = mainActivity$5;
	}

	@Override
	public void onCallback(ActivityBossInfo result) {
        	if(result != null) {
        		Intent i = new Intent("I Love You");
        		i.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ActivityBossActivity);
        		// The description is set before the boss is put into the intent, so the extra
        		// already carries it.
        		result.getBoss().setDescription(((DefaultApplication)outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getActivityInfo()
        				.getBossDescription());
        		i.putExtra("boss", result.getBoss());

        		i.putExtra("koboss_info", result.getActivityBossKOInfo());

        		outer.activity.sendBroadcast(i);
        	}
	}
}
