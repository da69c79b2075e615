/*
 * Animates the VIP progress bar toward limit / toplimit × 100 on its own thread, raising it one
 * step every 20 ms from its current value and then setting the exact target; any exception is only
 * printed.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.widget.ProgressBar;

import com.quamevo.bean.VipInfo;

class VipActivity$2$1 implements Runnable {
	final VipActivity$2 owner;
	private final VipInfo info;

	VipActivity$2$1(VipActivity$2 owner, VipInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void run() {
		try {
			int progress = ((ProgressBar) owner.activity.findViewById(R.id.vip_progressBar)).getProgress();
        	while (((ProgressBar) owner.activity.findViewById(R.id.vip_progressBar)).getProgress() < (int)( info.getLimit() / info.getToplimit() * 100.0)) {
				// Returning here ends the thread as soon as the activity is finishing.
				if (owner.activity.isFinishing()) {
					return;
				} else {
					((ProgressBar) owner.activity.findViewById(R.id.vip_progressBar)).setProgress(progress);
				}
				Thread.sleep(20);
				progress = progress + 1;
			}
        	((ProgressBar) owner.activity.findViewById(R.id.vip_progressBar)).setProgress((int) (info.getLimit() / info.getToplimit() * 100.0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
