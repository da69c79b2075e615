/*
 * Callback for a boss result that writes it into the current user's UserNetInfo before wiring the
 * challenge button.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Boss;

/**
 * Keeps the boss on the user info, where the prepare and fight screens read it, and opens the
 * challenge button. Without a boss the button stays without a listener.
 */
class MissionActivity$5 implements Callback<Boss> {
	final MissionActivity activity;

	MissionActivity$5(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Boss boss) {
		if (boss != null) {
			((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setBoss(boss);
			// The activity itself handles the click, and the boss is stored first, so a click
			// never finds it missing.
			activity.findViewById(R.id.find_boss).setOnClickListener(activity);
		}
	}
}
