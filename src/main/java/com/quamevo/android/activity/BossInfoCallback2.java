/*
 * Empty animation listener for the action panel's slide-in. Callback links it to the
 * BossInfoCallback that created it, and none of its methods use it.
 */
package com.quamevo.android.activity;

import android.view.animation.Animation;

/**
 * Listener of the action panel's show slide; the panel is made visible before the slide starts,
 * so nothing is left to do here.
 */
class BossInfoCallback2 implements Animation.AnimationListener {
	final BossInfoCallback callback;

	BossInfoCallback2(BossInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
