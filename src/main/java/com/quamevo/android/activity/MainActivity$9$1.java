/*
 * Click listener on the pack image inside the screen-sized newbie-pack dialog. It opens a second
 * dialog built from the pack stored on the current user and gives it MainActivity$9$1$1 as its
 * callback. The outer dialog travels along so that a later successful collection can close it.
 */
package com.quamevo.android.activity;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;

class MainActivity$9$1 implements View.OnClickListener {

	final MainActivity$9 outer;
	private final Dialog dialog;

	MainActivity$9$1(MainActivity$9 mainActivity$9, final Dialog dialog) {
		outer = mainActivity$9;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Callback<CollectNewbiePacksResturnedValue> callback = new MainActivity$9$1$1(this, dialog);
		Dialog tmp = DialogFactory.createNewbiePacksDialog(outer.activity,
				((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getNewbiePacks(), callback);
		tmp.show();
	}
}
