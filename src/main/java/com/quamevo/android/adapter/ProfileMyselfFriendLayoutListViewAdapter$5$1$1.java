/*
 * Request step of the friend-deletion chain, handed to doWeakAsync by $5$1 together with the
 * success and error callbacks. call() builds a FriendsAPI from the current user's session ID held
 * by DefaultApplication. It returns the result code of deleteFriend for the uid at position,
 * reaching the adapter through owner.owner (via $5$1 and $5). An IOException is thrown out of
 * call() rather than handled here.
 */
package com.quamevo.android.adapter;

import com.quamevo.api.FriendsAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Friend;

import java.io.IOException;
import java.util.concurrent.Callable;

class ProfileMyselfFriendLayoutListViewAdapter$5$1$1 implements Callable {

	final ProfileMyselfFriendLayoutListViewAdapter$5$1 owner;
	private final int position;

	ProfileMyselfFriendLayoutListViewAdapter$5$1$1(
			ProfileMyselfFriendLayoutListViewAdapter$5$1 profileMyselfFriendLayoutListViewAdapter$51, int position) {
		this.owner=profileMyselfFriendLayoutListViewAdapter$51;
		this.position=position;

	}

	@Override
	public Integer call() throws IOException {
		FriendsAPI friendsApi = new FriendsAPI(((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
		Integer ret = friendsApi.deleteFriend(((Friend)owner.owner.adapter.mData.get(position)).getUid());
		return ret;
	}


}
