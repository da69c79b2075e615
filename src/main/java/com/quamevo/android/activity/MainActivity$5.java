/*
 * Click listener that starts the boss request through doWeakAsync, pairing loader MainActivity$5$1
 * with broadcaster $5$2 and error printer $5$3.
 */
package com.quamevo.android.activity;

import android.view.View;

class MainActivity$5 implements View.OnClickListener {
	final MainActivity activity;

	MainActivity$5(MainActivity mainActivity) {
		activity = mainActivity;
	}

    @Override
    public void onClick(View v) {
    	activity.doWeakAsync(activity, false, 1, 1, 1, new MainActivity$5$1(this), new MainActivity$5$2(this),
				new MainActivity$5$3(this));
    }
}
