/*
 * Fetches the current user's VIP information as the background step of VipActivity's onResume
 * load: a VipAPI built with the session ID of the current user's net info is asked for the VipInfo
 * of that user's id.
 */
package com.quamevo.android.activity;

import com.quamevo.api.VipAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.VipInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class VipActivity$1 implements Callable<VipInfo> {
	final VipActivity activity;

	VipActivity$1(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public VipInfo call() throws IOException, JSONException {
		return new VipAPI(
			((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo()
					.getSessionID()).getVipInfo(
					((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId());
	}
}
