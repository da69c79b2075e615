/*
 * Error callback of the friend-deletion chain. It prints the stack trace and shows a long
 * network-error toast on the adapter's activity, reached through owner.owner.adapter, and leaves
 * the list unchanged.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class ProfileMyselfFriendLayoutListViewAdapter$5$1$3 implements Callback<Exception> {

	final ProfileMyselfFriendLayoutListViewAdapter$5$1 owner;

	ProfileMyselfFriendLayoutListViewAdapter$5$1$3(
			ProfileMyselfFriendLayoutListViewAdapter$5$1 profileMyselfFriendLayoutListViewAdapter$51) {
		this.owner=profileMyselfFriendLayoutListViewAdapter$51;

	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();
		Toast.makeText(owner.owner.adapter.activity, "网络错误", Toast.LENGTH_LONG).show();
	}

}
