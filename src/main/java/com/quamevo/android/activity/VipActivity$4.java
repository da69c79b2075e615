package com.quamevo.android.activity;

import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.android.base.Callback;

/**
 * Confirm action of the re-login dialog shown from onClick.
 */
class VipActivity$4 implements Callback {
	final VipActivity activity;

	VipActivity$4(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Object object) {
		try {
			UCGameSdk.getInstance();
			UCGameSdk.login(activity, new VipActivity$4$1(this));
		} catch (SdkNotInitializedException e) {
			// If SdkNotInitializedException is thrown it is only logged, and no login follows.
			e.printStackTrace();
		}
	}
}
