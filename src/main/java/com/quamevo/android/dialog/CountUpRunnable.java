/*
 * Drives the attack count-up on a worker thread. It waits 800 ms, then posts a CountUpTextRunnable
 * to the UI thread every 50 ms for as long as the label's number is below target. It then waits 1
 * s and cancels the dialog.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.ArenaActivity;

class CountUpRunnable implements Runnable{

	final DelayedCountRunnable outer;
	private final View view;
	private final int target;
	private final ArenaActivity activity;
	private final Dialog dialog;
	
	CountUpRunnable(final DelayedCountRunnable outer, final View view,
			final int target,final ArenaActivity activity, final Dialog dialog) {
		this.outer = outer;
		this.view = view;
		this.target = target;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(800);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Each pass re-reads the label, so the loop ends only after the UI thread has written
		// target; e.g. going from 100 to 112 takes at least three posts (105, 110, 112). The label
		// must hold a plain integer, or Integer.valueOf throws NumberFormatException.
		while(Integer.valueOf(((TextView)view.findViewById(R.id.arena_vsplayer_anim_1)).getText().toString())<target){
			activity.runOnUiThread(new CountUpTextRunnable(this, view, target));
			try {
				Thread.sleep(50); // one step per 50 ms, so the UI thread keeps up
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// cancel() also fires RecycleOnCancelListener, which frees the background bitmap.
		dialog.cancel();
	}
	
}
