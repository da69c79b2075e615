/*
 * Success callback of the friend-deletion chain, which receives the server's result code. On code
 * 1 it adjusts the current user's cached numbers and drops the friend from the list; any other
 * code only shows a long failure toast.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Friend;

class ProfileMyselfFriendLayoutListViewAdapter$5$1$2 implements Callback<Integer> {

	final ProfileMyselfFriendLayoutListViewAdapter$5$1 owner;
	private final int position;

	ProfileMyselfFriendLayoutListViewAdapter$5$1$2(
			ProfileMyselfFriendLayoutListViewAdapter$5$1 profileMyselfFriendLayoutListViewAdapter$51, int position) {
		this.owner=profileMyselfFriendLayoutListViewAdapter$51;
		this.position=position;
	}

	@Override
	public void onCallback(Integer retCode) {
		// retCode is unboxed for this comparison, so a null result throws NullPointerException
		// instead of reaching the failure branch.
		if (retCode == 1) {
			//成功
			((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().setFriendNum(((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().getFriendNum() - 1);
			// The penalty is 5, or 3 when the removed friend's safedel is 1, matching the figures
			// in the confirmation text of $5. It is taken from both taskp and alltaskp, each
			// clamped at 0: taskp 4 with penalty 5 becomes 0, and taskp 10 with penalty 3 becomes
			// 7.
			int newTaskp = 5;
			if (((Friend)owner.owner.adapter.mData.get(this.position)).getSafedel() == 1) {
				newTaskp = 3;
			}
			((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().setTaskp(((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().getTaskp() - newTaskp >= 0 ? ((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().getTaskp() - newTaskp : 0);
			((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().setAlltaskp(((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().getAlltaskp() - newTaskp >= 0 ? ((DefaultApplication)owner.owner.adapter.activity.getApplication()).getCurrentUser().getUserNetInfo().getAlltaskp() - newTaskp : 0);
			owner.owner.adapter.activity.changeTopUserInfo();
			// Removal comes after the safedel read, so that read still sees the deleted friend.
			// notifyDataSetChanged then redraws the list without it.
			owner.owner.adapter.mData.remove(owner.owner.adapter.mData.get(this.position));
			owner.owner.adapter.notifyDataSetChanged();
		}else {
			//失败
			Toast.makeText(owner.owner.adapter.activity, "删除失败", Toast.LENGTH_LONG).show();
		}



	}

	

}
