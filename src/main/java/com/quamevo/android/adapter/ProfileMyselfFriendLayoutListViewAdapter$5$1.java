/*
 * Runs when the user confirms the dialog opened by $5; the result argument is ignored. It starts
 * the deletion through doWeakAsync with the delete, message and cancel string resources and three
 * pieces: $5$1$1 sends the request, $5$1$2 handles the code and $5$1$3 handles an exception. Both
 * $5$1$1 and $5$1$2 get the same position.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import com.quamevo.android.base.Callback;

class ProfileMyselfFriendLayoutListViewAdapter$5$1 implements Callback {

	final ProfileMyselfFriendLayoutListViewAdapter$5 owner;
	private final int position;

	ProfileMyselfFriendLayoutListViewAdapter$5$1(
			ProfileMyselfFriendLayoutListViewAdapter$5 profileMyselfFriendLayoutListViewAdapter1, int position) {
		this.owner=profileMyselfFriendLayoutListViewAdapter1;
		this.position=position;
	}

	@Override
	public void onCallback(Object result) {
		this.owner.adapter.activity.doWeakAsync(this.owner.adapter.activity, false, R.string.common_delete, R.string.profile_friend_delete_message, R.string.common_cancel,
				new ProfileMyselfFriendLayoutListViewAdapter$5$1$1(this, this.position),
				new ProfileMyselfFriendLayoutListViewAdapter$5$1$2(this, this.position),
				new ProfileMyselfFriendLayoutListViewAdapter$5$1$3(this));
		}

	}
