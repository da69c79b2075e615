/*
 * Delete-link listener for the own-friends list, which asks for confirmation before anything is
 * removed. The dialog text warns of losing 5 explorers while the other side loses 3, or only 3
 * when the friend's safedel is 1. These are the same amounts that $5$1$2 deducts. Confirming
 * invokes the $5$1 callback, which starts the deletion.
 */
package com.quamevo.android.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.Friend;

class ProfileMyselfFriendLayoutListViewAdapter$5 implements View.OnClickListener {

	final ProfileMyselfFriendLayoutListViewAdapter adapter;
	private final int position;

	ProfileMyselfFriendLayoutListViewAdapter$5(
			ProfileMyselfFriendLayoutListViewAdapter profileMyselfFriendLayoutListViewAdapter, int position) {
		this.adapter=profileMyselfFriendLayoutListViewAdapter;
		this.position=position;

	}

	@Override
	public void onClick(View v) {
	ProfileMyselfFriendLayoutListViewAdapter$5$1 callback = new ProfileMyselfFriendLayoutListViewAdapter$5$1(this, this.position);
     Spanned message = Html.fromHtml("删除该好友将损失5名探险人员,对方损失3名探险人员,你确定要删除该好友吗?");
     if (((Friend)adapter.mData.get(this.position)).getSafedel() == 1) {
    	 message = Html.fromHtml("对方一周未登陆,删除该好友只损失3名探险人员,确定要删除该好友吗?。");
     }
     DialogFactory.createCommonBigDialog(adapter.activity, message, callback).show();
	}

}
