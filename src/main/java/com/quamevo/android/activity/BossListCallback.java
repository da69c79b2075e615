/*
 * Handles the list result of a boss request: on null it shows a server-error toast and brings the
 * action panel back with its show animation; otherwise it stores the list in pkResults and sends
 * an empty what-1 message to pkResultHandler.
 */
package com.quamevo.android.activity;

import android.view.View;
import android.widget.Toast;

import com.quamevo.android.base.Callback;

import java.util.ArrayList;

class BossListCallback implements Callback<ArrayList> {
	
	final BossActivity activity;

	BossListCallback(BossActivity bossactivity) {
		super();
		activity = bossactivity;
	}

	@Override
	public void onCallback(ArrayList result) {
		if (result == null) {
			Toast.makeText(activity, "服务器出错，请稍后再试", Toast.LENGTH_LONG)
					.show();
			activity.actionPanel.setVisibility(View.VISIBLE);
			activity.actionPanel.startAnimation(activity.panelShowAnimation);
		} else {
			activity.pkResults = result;
			activity.pkResultHandler.sendEmptyMessage(1);
		}
	}
}
