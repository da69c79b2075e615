/*
 * Handles confirmation of the treasure-lost dialog by broadcasting an intent that carries the PK
 * ground activity constant and the opponent player.
 */
package com.quamevo.android.dialog;

import android.content.Intent;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;

class PKDialogFactory$4 implements Callback {
	private final Player player;
	private final BaseActivity activity;
	
	PKDialogFactory$4(Player player, BaseActivity activity) {
		this.player = player;
		this.activity = activity;
	}
	
	
	@Override
	public void onCallback(Object arg) {
		// Receivers must match the exact action string "I Love You" and read the extras under the
		// keys CURRENT_ACTIVITY_CLASS and pkplayer.
		Intent intent = new Intent("I Love You");
		intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKGroundActivity);
		intent.putExtra("pkplayer", this.player);
		this.activity.sendBroadcast(intent);
	}
}
