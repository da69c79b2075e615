/*
 * Background work that sends the typed text to a friend. It builds FriendsAPI with the current
 * user's session id and calls sendMessage with the player's uid and the text. The Integer status
 * it returns goes to DialogFactory$37$2.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.FriendsAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Player;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * 
 * 向好友发送消息的请求
 */
class DialogFactory$37$1 implements Callable<Integer> {

	final DialogFactory$37 outer;
	private final BaseActivity activity;
	private final Player player;
	/**
	 * The text arrives already trimmed and non-empty, because DialogFactory$37 checks it before
	 * building this task.
	 */
	private final String text;
	
	DialogFactory$37$1(DialogFactory$37 outer, BaseActivity activity, Player player, String text) {
		this.outer = outer;
		this.activity = activity;
		this.player = player;
		this.text = text;
	}

	@Override
	public Integer call() throws IOException {
		return new FriendsAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).sendMessage(player.getUid(), text);
	}
}
