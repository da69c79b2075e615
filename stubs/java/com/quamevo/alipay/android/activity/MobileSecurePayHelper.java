/*
 * Stand-in for the Alipay secure-payment app's install check (outside this program). It reports
 * the payment service as present, so the pay screen goes on to MobileSecurePayer, which answers
 * unpaid.
 */
package com.quamevo.alipay.android.activity;

import android.app.Activity;

public class MobileSecurePayHelper {
	public MobileSecurePayHelper(Activity activity) {
	}

	/**
	 * Always true, with no check of installed apps; Alipay's helper checks and offers an install
	 * when the app is missing.
	 */
	public boolean detectMobile_sp() {
		return true;
	}
}
