/*
 * Animation listener for the panel's slide-out; it reaches the boss activity through callback and,
 * when the slide ends, sets actionPanel to GONE.
 */
package com.quamevo.android.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the action panel has slid out for an attack round it is hidden, so no button can be
 * pressed until the round is over and the show slide brings it back.
 */
class BossInfoCallback3 implements Animation.AnimationListener {
	final BossInfoCallback callback;

	BossInfoCallback3(BossInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also frees the panel's layout space, rather than only hiding it.
		callback.activity.actionPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
