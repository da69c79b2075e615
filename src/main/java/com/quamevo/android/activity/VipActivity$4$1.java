/*
 * Listener for UCGameSdk.login: each callback starts the sleeper thread, and only credential 0
 * schedules the post-login request 200 ms later on a new Handler.
 */
package com.quamevo.android.activity;

import android.os.Handler;

import cn.uc.gamesdk.SdkListener;

class VipActivity$4$1 implements SdkListener<String> {
	final VipActivity$4 owner;

	VipActivity$4$1(VipActivity$4 owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int credential, String sid) {
		new VipActivity$4$1$1(this).start();
			
		switch(credential){
			case 0:
				new Handler().postDelayed(new VipActivity$4$1$2(this), 200);
				break;
		}
	}
}
