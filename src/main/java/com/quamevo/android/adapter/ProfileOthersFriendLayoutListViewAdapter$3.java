/*
 * Avatar click listener for the others-friends list, which opens ProfileActivity for the tapped
 * friend. The explicit Intent carries the uid read from mData at click time and sets
 * FLAG_ACTIVITY_CLEAR_TOP. It is handed to startGroupActivity on the static
 * BaseActivity.abstractActivityInstance under Constant.ACTIVITY.ProfileActivity, so that instance
 * must be set when the click happens.
 */
package com.quamevo.android.adapter;

import android.content.Intent;
import android.view.View;

import com.quamevo.android.activity.ProfileActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.Friend;
import com.quamevo.constants.Constant;

class ProfileOthersFriendLayoutListViewAdapter$3 implements View.OnClickListener {

	final ProfileOthersFriendLayoutListViewAdapter adapter;
	private final int position;

	ProfileOthersFriendLayoutListViewAdapter$3(
			ProfileOthersFriendLayoutListViewAdapter profileOthersFriendLayoutListViewAdapter,
			int position) {
		this.adapter = profileOthersFriendLayoutListViewAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.activity,
				ProfileActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("uid",
				((Friend) adapter.mData
						.get(this.position)).getUid());
		BaseActivity.abstractActivityInstance.startGroupActivity(
				Constant.ACTIVITY.ProfileActivity, intent);

	}

}
