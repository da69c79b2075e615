/*
 * Builds two notice dialogs about friends, one for reaching the friend limit and one for having no
 * friend of a vocation. Both use the big helper with no cancel button and no callback.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;

import com.quamevo.android.base.BaseActivity;

public class FriendDialogFactory extends DialogFactory {

	public static Dialog createFriendLimitDialog(BaseActivity baseactivity) {
		return createCommonBigWithoutCancelBottonDialog(baseactivity, "你的好友已达上限!(等级越高,好友上限越高)", null);
	}

	public static Dialog createNotheVocationFriendDialog(BaseActivity baseactivity) {
		return createCommonBigWithoutCancelBottonDialog(baseactivity, "你目前还没有该职业的好友,朋友少了可不是什么好事啊!", null);
	}

}
