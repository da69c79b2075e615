/*
 * Send-button listener for the own-friends list. On click it opens the DialogFactory send-message
 * dialog for the item at the position captured when getView bound the row.
 */
package com.quamevo.android.adapter;

import android.view.View;

import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.Player;

class ProfileMyselfFriendLayoutListViewAdapter$2 implements View.OnClickListener {

	final ProfileMyselfFriendLayoutListViewAdapter adapter;
	private final int position;

	ProfileMyselfFriendLayoutListViewAdapter$2(
			ProfileMyselfFriendLayoutListViewAdapter profileMyselfFriendLayoutListViewAdapter, int position) {
		this.adapter=profileMyselfFriendLayoutListViewAdapter;
		this.position=position;

	}

	@Override
	public void onClick(View v) {
	// The index is looked up in mData at click time, so it names whatever item then sits at that
	// position.
	DialogFactory.createSendMsgDialog(adapter.activity, (Player)adapter.mData.get(this.position)).show();

	}

}
