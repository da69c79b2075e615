/*
 * Click listener that fetches the activity description through doWeakAsync: $7$1 loads it, $7$2
 * shows it and $7$3 reports failure.
 */
package com.quamevo.android.activity;

import android.view.View;

class MainActivity$7 implements View.OnClickListener {
	final MainActivity activity;

	MainActivity$7(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.doWeakAsync(activity, false, 1, 2, 3, new MainActivity$7$1(this), new MainActivity$7$2(this),
				new MainActivity$7$3(this));
	}

}
