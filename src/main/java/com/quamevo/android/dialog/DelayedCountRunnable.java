/*
 * Runs on the UI thread after the Handler delay and only starts a new thread for CountUpRunnable,
 * so the count-up's sleeps never block the UI thread.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.activity.ArenaActivity;

class DelayedCountRunnable implements Runnable{
	private final View view;
	private final int target;
	private final ArenaActivity activity;
	private final Dialog dialog;
	
	DelayedCountRunnable(View view,int target,ArenaActivity activity,Dialog dialog){
		this.view=view;
		this.target=target;
		this.activity=activity;
		this.dialog=dialog;
	}
	
	@Override
	public void run() {
		new Thread(new CountUpRunnable(this, view, target, activity, dialog)).start();
	}

}
