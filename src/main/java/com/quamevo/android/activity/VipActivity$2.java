/*
 * Success handler for the VIP info load: for a non-null VipInfo it renders notice, limit text,
 * item and level as HTML into four text views, sets the charge buttons' visibility, then starts
 * the progress animation thread with the same info; a null result leaves the screen as it was.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.VipInfo;

class VipActivity$2 implements Callback<VipInfo> {
	final VipActivity activity;

	VipActivity$2(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(VipInfo info)
	{
		if (info != null) {
        	((TextView) activity.findViewById(R.id.vip_explanation_textv)).setText(Html.fromHtml(info.getNotice()));
        	((TextView) activity.findViewById(R.id.vip_score_textview)).setText(Html.fromHtml(info.getLimit_str()));
        	((TextView) activity.findViewById(R.id.vip_number_textview)).setText(Html.fromHtml(info.getItem()));
        	((TextView) activity.findViewById(R.id.vip_level_textview)).setText(Html.fromHtml(info.getLevel()));
        	// Both charge buttons follow isUc(), which can undo the GONE state onCreate gave them,
        	// while the third always stays hidden.
        	activity.findViewById(R.id.vip_charge_imgbtn2).setVisibility(info.isUc() ? View.VISIBLE : View.GONE);
        	activity.findViewById(R.id.vip_charge_imgbtn3).setVisibility(View.GONE);
        	activity.findViewById(R.id.vip_charge_imgbtn).setVisibility(info.isUc() ? View.VISIBLE : View.GONE);
        	
        	new Thread(new VipActivity$2$1(this, info)).start();
    	}
	}
}
