/*
 * Applies the send status. Status 1 detaches the send button and closes the dialog, 0 and -1 show
 * different failure messages, and any other value shows nothing. In every case the message field
 * is then cleared.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

/**
 * 
 * 向好友发送消息的结果处理
 */
class DialogFactory$37$2 implements Callback<Integer> {

	final DialogFactory$37 outer;
	private final View view;
	private final Dialog dialog;
	private final BaseActivity activity;
	
	DialogFactory$37$2(DialogFactory$37 outer, View view, Dialog dialog, BaseActivity activity) {
		this.outer = outer;
		this.view = view;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onCallback(Integer result) {
		switch (result) {
		case 1:
				// Detaching the listener before closing stops a second tap from sending the same
				// text again.
				view.findViewById(R.id.send_btn).setOnClickListener(null);
				dialog.cancel();
			break;
		case 0:
				Toast.makeText(activity, "服务器出错了，刚才的信息发送失败", Toast.LENGTH_LONG).show();
			break;
		case -1:
				Toast.makeText(activity, "对不起，信息发送失败，可能是网络错误", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
		((TextView) view.findViewById(R.id.message)).setText(null);
	}
}
