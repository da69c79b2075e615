package com.quamevo.android.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.quamevo.android.R;
import com.quamevo.utils.ViewUtils;

class ActivityBossActivity$6 implements Animation.AnimationListener {
    final ActivityBossActivity activity;

    ActivityBossActivity$6(ActivityBossActivity activitybossactivity) {
        activity = activitybossactivity;
    }

    public void onAnimationEnd(Animation animation) {
        // The bitmap is recycled while the view still holds it. The drawable is cleared next so
        // the view never draws a recycled bitmap.
        ViewUtils.recycleImageViewBitmap((ImageView) activity.findViewById(R.id.flash_view));
        ((ImageView) activity.findViewById(R.id.flash_view)).setImageDrawable(null);
        activity.findViewById(R.id.flash_view).setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
