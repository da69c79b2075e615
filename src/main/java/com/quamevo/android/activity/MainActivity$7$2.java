/*
 * Shows the activity description in a dialog. Html.fromHtml parses its info string so that markup
 * in the text is rendered; a null result throws before the dialog appears.
 */
package com.quamevo.android.activity;

import android.text.Html;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.ActivityDescription;

class MainActivity$7$2 implements Callback<ActivityDescription> {

	final MainActivity$7 outer;

	MainActivity$7$2(MainActivity$7 mainActivity$7) {
		outer = mainActivity$7;
	}

	@Override
	public void onCallback(ActivityDescription result) {
		DialogFactory.createActivityInfoDialog(outer.activity, Html.fromHtml(result.getInfo()),  null, null).show();
	}
}
