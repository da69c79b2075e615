package com.quamevo.android.activity;

import cn.uc.gamesdk.j;
import cn.uc.gamesdk.k;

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
			k.a();
			k.a(activity, new VipActivity$4$1(this));
		} catch (j e) {
			// If j is thrown it is only logged, and no login follows.
			e.printStackTrace();
		}
	}
}
