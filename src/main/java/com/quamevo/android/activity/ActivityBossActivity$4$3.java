/*
 * Animation listener for the panel's slide-out: when the slide ends, it reaches the boss activity
 * through outer and sets panelView to GONE.
 */
package com.quamevo.android.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Once the action panel has slid out for a round it is hidden (8 is GONE), so no button can be
 * pressed until the round is over.
 */
class ActivityBossActivity$4$3 implements Animation.AnimationListener {
    final ActivityBossActivity$4 outer;

    ActivityBossActivity$4$3(ActivityBossActivity$4 outer) {
        this.outer = outer;
    }

    /**
     * GONE also frees the panel's layout space; the fight handler and the attack error path set it
     * VISIBLE again before the slide-in.
     */
    public void onAnimationEnd(Animation animation) {
        outer.activity.panelView.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
