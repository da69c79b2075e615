/*
 * Listener passed to UCGameSdk.pay: on every callback, whatever the code, it sends the returned
 * PayInfo to the server through doWeakAsync, with a do-nothing success handler and a printing
 * failure handler.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.model.PayInfo;
import cn.uc.gamesdk.SdkListener;

class VipActivity$5 implements SdkListener<PayInfo> {
	final VipActivity activity;

	VipActivity$5(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, final PayInfo order) {
		activity.doWeakAsync(
            activity,
            false,
            1,
			1,
			2,
            new VipActivity$5$1(this, order),
            new VipActivity$5$2(this),
            new VipActivity$5$3(this)
        );
	}
}
