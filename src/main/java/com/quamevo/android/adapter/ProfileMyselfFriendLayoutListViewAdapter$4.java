/*
 * Avatar click listener for the own-friends list, which reports the tapped friend by broadcast
 * rather than starting an activity. The Intent has the action "I Love You" and carries
 * Constant.ProfileActivity under CURRENT_ACTIVITY_CLASS plus the friend's uid. It goes out through
 * the adapter's activity, so only receivers registered for that action react.
 */
package com.quamevo.android.adapter;

import android.content.Intent;
import android.view.View;

import com.quamevo.bean.Friend;
import com.quamevo.constants.Constant;

class ProfileMyselfFriendLayoutListViewAdapter$4 implements View.OnClickListener {

	final ProfileMyselfFriendLayoutListViewAdapter adapter;
	private final int position;

	ProfileMyselfFriendLayoutListViewAdapter$4(
			ProfileMyselfFriendLayoutListViewAdapter profileMyselfFriendLayoutListViewAdapter, int position) {
		this.adapter=profileMyselfFriendLayoutListViewAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("I Love You");
		intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ProfileActivity);
		intent.putExtra("uid", ((Friend)adapter.mData.get(this.position)).getUid());
		adapter.activity.sendBroadcast(intent);

	}

}
