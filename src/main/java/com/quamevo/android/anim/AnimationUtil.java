/*
 * Static factories for ready-made view animations: a looping frame animation built from drawable
 * resource ids, a scale pulse and a small upward slide. Callers choose the timing and repeat
 * settings for the last two.
 */
package com.quamevo.android.anim;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.utils.BitmapUtil;

public class AnimationUtil {

	public static AnimationDrawable getAnimationDrawable(
			BaseActivity activity, int[] resourceIds) {
		AnimationDrawable animationDrawable = new AnimationDrawable();
		for (int i = 0; i < resourceIds.length; i++) {
			Drawable drawable = BitmapUtil.getBitmapDrawableFromResourceId(
					activity, resourceIds[i], null);
			// Every frame is shown for a fixed 200 ms, so ten resources give a two-second loop.
			animationDrawable.addFrame(drawable, 200);
		}
		animationDrawable.setOneShot(false);// 循环播放
		return animationDrawable;
	}

	public static ScaleAnimation getScaleAnimation(int repeatCount, int duration, int repeatMode) {
		// Grows from 90% to full size, pivoting on the view's horizontal centre and top edge.
		ScaleAnimation sa = new ScaleAnimation(
				0.9f, 1.0f,// 起点和结点
				0.9f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		sa.setDuration(duration);
		sa.setRepeatMode(repeatMode);
		sa.setRepeatCount(repeatCount);
		return sa;
	}
	
	public static TranslateAnimation getTranslateAnimation(int repeatCount, int duration, int repeatMode) {
		// Moves the view up by a tenth of its own height, with no horizontal motion.
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-0.1f);
		ta.setRepeatCount(repeatCount);
		ta.setDuration(duration);
		ta.setRepeatMode(repeatMode);
		return ta;
	}

}
