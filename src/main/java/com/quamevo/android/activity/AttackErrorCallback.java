/*
 * Handles a failed attack request: prints the stack trace, shows a long network-error toast, then
 * makes the action panel visible again and slides it back in with panelShowAnimation.
 */
package com.quamevo.android.activity;

import android.view.View;
import android.widget.Toast;

import com.quamevo.android.base.Callback;

class AttackErrorCallback implements Callback<Exception> {
	final BossActivity activity;

	AttackErrorCallback(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();
		Toast.makeText(activity, "攻击时网络出错，请稍后再试", Toast.LENGTH_LONG)
				.show();
		activity.actionPanel.setVisibility(View.VISIBLE);
		activity.actionPanel.startAnimation(activity.panelShowAnimation);
	}
}
