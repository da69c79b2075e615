/*
 * When its animation ends, recycles the bitmap held by the flash_view ImageView, clears its
 * drawable and sets it to GONE so it takes no layout space; start and repeat events do nothing.
 */
package com.quamevo.android.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.quamevo.android.R;
import com.quamevo.utils.ViewUtils;

class HideEffectListener1 implements Animation.AnimationListener {
	final BossActivity activity;

	HideEffectListener1(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewUtils.recycleImageViewBitmap((ImageView) activity
				.findViewById(R.id.flash_view));
		((ImageView) activity.findViewById(R.id.flash_view))
				.setImageDrawable(null);
		// The drawable is cleared after recycling so the view no longer holds a bitmap that can no
		// longer be drawn.
		activity.findViewById(R.id.flash_view).setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
