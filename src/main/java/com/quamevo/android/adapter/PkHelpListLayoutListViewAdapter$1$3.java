/*
 * Error callback for the help call. It prints the stack trace and shows a long toast reporting a
 * network error while inviting a friend, which requires the adapter's activity to still be set.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class PkHelpListLayoutListViewAdapter$1$3 implements Callback<Exception> {
	final PkHelpListLayoutListViewAdapter$1 clickListener;

	PkHelpListLayoutListViewAdapter$1$3(final PkHelpListLayoutListViewAdapter$1 clickListener) {
		this.clickListener = clickListener;
	}

	public void onCallback(Exception e) {
		e.printStackTrace();
		Toast.makeText(this.clickListener.adapter.mActivity, "邀请好友时网络出错啦", Toast.LENGTH_LONG).show();
	}
}
