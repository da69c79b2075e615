/*
 * Click listener for sending a message to a friend. It reads and trims the text in the message
 * field and, if anything is left, starts the send through doWeakAsync. DialogFactory$37$1 does the
 * work, $37$2 applies the status and $37$3 reports errors.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.Player;

/**
 * 给好友发送消息的功能
 */
class DialogFactory$37 implements View.OnClickListener {
	private final View view;
	private final BaseActivity activity;
	private final Player player;
	private final Dialog dialog;
	
	DialogFactory$37(View view, BaseActivity activity, Player player, Dialog dialog) {
		this.view = view;
		this.activity = activity;
		this.player = player;
		this.dialog = dialog;
	}

	/**
	 * 给好友发送消息的事件
	 */
	@Override
	public void onClick(View v) {
		String text = ((TextView) view.findViewById(R.id.message)).getText().toString().trim();
		// Text of only spaces trims to the empty string, so e.g. "   " starts no request and shows
		// nothing.
		if (text != null && !"".equals(text)) {
			activity.doWeakAsync(activity,false, R.string.notice,R.string.loading, R.string.loading_failed,
					new DialogFactory$37$1(this, activity, player, text), new DialogFactory$37$2(this, view, dialog, activity), new DialogFactory$37$3(this, activity));
		}
	}
}
