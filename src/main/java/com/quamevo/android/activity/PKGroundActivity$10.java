/*
 * Runs a server call behind a full-screen fight animation. onPreExecute swaps the activity's
 * layout for the skill-show screen, releases the old view references and slides two role images in
 * from opposite sides while two frame animations play. doInBackground starts the sound thread,
 * runs the Callable and keeps any exception. onPostExecute, when the activity is still alive,
 * stops and detaches every animation, recycles the role bitmaps and then hands the result to the
 * success callback or the exception to the error callback, so both callbacks run on the UI thread
 * after the animation views are torn down.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.util.concurrent.Callable;

class PKGroundActivity$10 extends AsyncTask<Void, Void, Object> {
    private Animation animation;
    /**
     * Set to this in onPreExecute so onPostExecute can reach the task through it.
     */
    private AsyncTask self;
    final PKGroundActivity activity;
    private final int firstImageResId;
    private final int secondImageResId;
    private final Callable callable;
    private final Activity context;
    private final Callback successCallback;
    private final Callback errorCallback;
    /**
     * Holds the exception thrown by the Callable, or the CancelledException set in onPostExecute;
     * a non-null value routes the outcome to errorCallback.
     */
    private Exception error = null;
    /**
     * Read when the task is built with SystemClock.currentThreadTimeMillis, which counts running
     * time of the calling thread, and compared against the same clock in doInBackground.
     */
    private long startTime = SystemClock.currentThreadTimeMillis();

    PKGroundActivity$10(final PKGroundActivity activity, final int firstImageResId,
            final int secondImageResId, final Callable callable, final Activity context,
            final Callback successCallback, final Callback errorCallback) {
        this.activity = activity;
        this.firstImageResId = firstImageResId;
        this.secondImageResId = secondImageResId;
        this.callable = callable;
        this.context = context;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public Object doInBackground(final Void... arg0) {
        Object result = null;
        try {
            // The sound runs on a separate thread so fetching and playing it does not hold up the
            // server call.
            new Thread(new PKGroundActivity$10$1(this)).start();

            result = callable.call();
            // When fewer than 1000 ms have passed on this clock, the loading screen is held 1500
            // ms longer; e.g. a call measured at 300 ms returns after about 1800 ms.
            if (SystemClock.currentThreadTimeMillis() - startTime < 1000) {
                try {
                    Thread.sleep(1500);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            // Any exception from the Callable is kept rather than thrown, and result stays null.
            error = e;
            e.printStackTrace();
        }

        return result;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPostExecute(final Object result) {
        super.onPostExecute(result);
        // When the activity is finishing nothing below runs, not even the callbacks.
        if (!activity.isFinishing()) {

            // Animations are cleared first; the casts below assume the skill_effect drawable and
            // the cloud background are AnimationDrawables, as onPreExecute also assumes when it
            // starts them.
            activity.findViewById(R.id.back_image)
            .clearAnimation();
            activity.findViewById(R.id.front_image)
            .clearAnimation();
            ((AnimationDrawable) ((ImageView) activity
                    .findViewById(R.id.skill_effect))
                    .getDrawable()).stop();
            ((AnimationDrawable) activity.findViewById(
                    R.id.clound_background).getBackground()).stop();
            activity.findViewById(R.id.skill_effect)
            .clearAnimation();
            activity.findViewById(R.id.clound_background).clearAnimation();

            ((ImageView) activity.findViewById(
                    R.id.skill_effect)).getDrawable().setCallback(null);
            ((ImageView) activity.findViewById(
                    R.id.back_image)).getDrawable().setCallback(null);
            ((ImageView) activity.findViewById(
                    R.id.front_image)).getDrawable().setCallback(null);
            // Detaching the callbacks unhooks the drawables from their views before the bitmaps
            // are recycled.
            activity.findViewById(R.id.clound_background)
            .getBackground().setCallback(null);

            animation = null;

            // Only the two role image bitmaps are recycled here; the skill and cloud drawables
            // stay with the layout.
            ViewUtils.recycleImageViewBitmap((ImageView) activity
                    .findViewById(R.id.back_image));
            ViewUtils.recycleImageViewBitmap((ImageView) activity
                    .findViewById(R.id.front_image));

            System.gc();
            // A cancelled task is reported through the error callback with a CancelledException
            // even when the call returned a result.
            if (isCancelled()) {
                error = new BaseActivity.CancelledException();
            }
            if (error == null) {
                // A success result is dropped when context is finishing, while an error still
                // reaches errorCallback whenever that callback is non-null.
                if (context.isFinishing()) {
                    return;
                }
                successCallback.onCallback(result);
            } else {
                if (errorCallback != null) {
                    errorCallback.onCallback(error);
                }
            }

            self.cancel(true);

        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Stored first so onPostExecute can reach this task.
        self = this;
        // Replaces the whole prepare screen with the animation layout; views found earlier are no
        // longer shown, so releaseViews drops the references to them.
        activity.setContentView(R.layout.activity_skill_show);

        activity.releaseViews();

        final ImageView skillEffect = (ImageView) activity
                .findViewById(R.id.skill_effect);
        final ImageView backImage = (ImageView) activity
                .findViewById(R.id.back_image);
        final ImageView frontImage = (ImageView) activity
                .findViewById(R.id.front_image);
        final View cloundBackgrond = activity
                .findViewById(R.id.clound_background);

        // Role images come from the resource ids the caller passes, decoded with default options.
        final Drawable backDrawable = BitmapUtil
                .getBitmapDrawableFromResourceId(activity,
                        firstImageResId, null);
        final Drawable frontDrawable = BitmapUtil
                .getBitmapDrawableFromResourceId(activity,
                        secondImageResId, null);
        final Drawable skillDrawable = skillEffect.getDrawable();
        backImage.setImageDrawable(backDrawable);
        frontImage.setImageDrawable(frontDrawable);

        ((AnimationDrawable) skillDrawable).start();
        ((AnimationDrawable) cloundBackgrond.getBackground()).start();

        // 生成人物动画
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        // With RELATIVE_TO_SELF and a start X of -1 the back image starts one own width to the
        // left and slides into place in 800 ms, played once.
        animation.setRepeatCount(0);
        animation.setDuration(800);
        activity.findViewById(R.id.back_image)
        .startAnimation(animation);
        // The front image mirrors it, starting one own width to the right (start X of 1) and
        // ending in place.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                1,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setRepeatCount(0);
        animation.setDuration(800);
        activity.findViewById(R.id.front_image)
        .startAnimation(animation);

        // Callbacks are cleared on the two role drawables once they are set on their views.
        backDrawable.setCallback(null);
        frontDrawable.setCallback(null);

    }
}
