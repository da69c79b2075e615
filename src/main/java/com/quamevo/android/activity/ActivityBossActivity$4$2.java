/*
 * Empty animation listener for the fight panel's slide-in. Outer only links it to the start-button
 * listener that created it, and none of its methods use it.
 */
package com.quamevo.android.activity;

import android.view.animation.Animation;

/**
 * Listener of the action panel's slide-in; the panel is made visible before the slide starts, so
 * nothing is left to do here.
 */
class ActivityBossActivity$4$2 implements Animation.AnimationListener {
    final ActivityBossActivity$4 outer;

    ActivityBossActivity$4$2(ActivityBossActivity$4 outer) {
        this.outer = outer;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
