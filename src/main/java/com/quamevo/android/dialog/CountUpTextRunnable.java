/*
 * One UI-thread step of the count-up: adds 5 to the label's number and clamps the result to
 * target.
 */
package com.quamevo.android.dialog;

import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;

class CountUpTextRunnable implements Runnable {

	final CountUpRunnable outer;
	private final View view;
	private final int target;
	
	CountUpTextRunnable(final CountUpRunnable outer, final View view,
			final int target) {
		this.outer = outer;
		this.view = view;
		this.target = target;
	}

	@Override
	public void run() {
		int current = Integer.valueOf(((TextView)view.findViewById(R.id.arena_vsplayer_anim_1)).getText().toString());
		// e.g. 110 with target 112 becomes 115, which is clamped to 112, and that value ends
		// CountUpRunnable's loop.
		current += 5;
		((TextView)view.findViewById(R.id.arena_vsplayer_anim_1)).setText((current >= target ? target : current)+"");
	}
	
}
