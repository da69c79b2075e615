/*
 * Runs on its own thread, sleeps 200 ms and then posts RankLoadUiRunnable to the UI thread, so the
 * rank request starts shortly after createArenaRankDialog returns the dialog.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.activity.ArenaActivity;

class RankLoadRunnable implements Runnable{
	private final ArenaActivity activity;
	private final Dialog dialog;
	private final View view;
	
	RankLoadRunnable(ArenaActivity activity,Dialog dialog, View view){
		this.activity=activity;
		this.dialog=dialog;
		this.view=view;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.runOnUiThread(new RankLoadUiRunnable(this,activity,dialog,view));
	}

}
