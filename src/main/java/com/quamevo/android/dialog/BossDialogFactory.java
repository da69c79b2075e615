/*
 * Builds undimmed floating dialogs for fight feedback and a reward dialog sized to the screen.
 * Both floating kinds wrap a view and go through createFloatingDialog, which places the window,
 * lets input pass to the fight and animates the view away once shown. The reward dialog fills
 * itself from a Reward and loads the item picture asynchronously. Every dialog is returned
 * unshown; the caller must call show().
 */
package com.quamevo.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Reward;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

/**
 * Dialogs of the boss fights: the floating crit/dodge words and damage numbers, and the reward
 * won from a boss.
 */
public class BossDialogFactory extends DialogFactory {

	/**
	 * Picture words (a crit, a plain hit) floating at (x, y), measured from the left edge and the
	 * vertical centre of the screen.
	 */
	public static Dialog createCritOrDodgeDialog(Activity activity, int drawableResId, int x, int y) {
		ImageView view = new ImageView(activity);
		view.setImageDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, drawableResId, null));
		return createFloatingDialog(activity, view, x, y);
	}

	/**
	 * A damage number floating at (x, y), measured from the left edge and the vertical centre of
	 * the screen.
	 */
	public static Dialog createBloodDecreaseDialog(Activity activity, CharSequence text, int x, int y) {
		TextView view = new TextView(activity);
		view.setText(text);
		// Size 26 in scaled pixels, the unit setTextSize(float) uses.
		view.setTextSize(26);
		return createFloatingDialog(activity, view, x, y);
	}

	/**
	 * The dialog lets touches through to the fight, rises while it fades out over 800 ms and then
	 * closes itself.
	 */
	private static Dialog createFloatingDialog(Activity activity, final View view, int x, int y) {
		final DefaultDialog dialog = createDialogWithoutDimBackground(activity);
		dialog.setContentView(view);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		params.x = x;
		params.y = y;
		dialog.getWindow().setAttributes(params);
		// FLAG_NOT_FOCUSABLE also leaves key input with the window behind, so the back key still
		// reaches the activity.
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		final AnimationSet rise = new AnimationSet(true);
		// Moves up by one full height of the view (RELATIVE_TO_SELF, 0 to -1) while alpha goes
		// from 1 to 0; AnimationSet(true) makes both share the set's interpolator.
		rise.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
		rise.addAnimation(new AlphaAnimation(1f, 0f));
		rise.setDuration(800);
		// setFillAfter keeps the last frame, raised and fully transparent, so the view does not
		// jump back visibly before the dismiss.
		rise.setFillAfter(true);
		rise.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Checks isShowing in case the dialog was dismissed elsewhere before the 800 ms
				// ran out.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		// The animation starts in onShow, once the view is attached to a window, so a dialog that
		// is never shown never animates or closes itself.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				view.startAnimation(rise);
			}
		});
		return dialog;
	}

	/**
	 * The reward item with its attack and defense. Its button closes the dialog and, when the
	 * intent names an action, broadcasts it.
	 */
	public static Dialog createGetRewardDialog(final BaseActivity activity, Reward reward, final Intent intent) {
		final View view = activity.getLayoutInflater().inflate(R.layout.message_boss_getitem, null);
		// Given the display width and height kept by DefaultApplication.
		final Dialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication) activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication) activity.getApplication()).getDisplayMetrics().heightPixels);
		final AsyncImageLoader imageLoader = new AsyncImageLoader(activity);
		// Keyed by the enum constant's name plus the reward id, e.g. id 12 gives item_big_12. A
		// drawable returned here is set at once; otherwise the image view waits for the callback.
		Drawable picture = imageLoader.loadDrawable(Constant.Prefix.item_big_.name() + reward.getId(), new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				((ImageView) view.findViewById(R.id.getitem_pic)).setImageDrawable(imageDrawable);
			}
		});
		if (picture != null) {
			((ImageView) view.findViewById(R.id.getitem_pic)).setImageDrawable(picture);
		}
		((TextView) view.findViewById(R.id.getitem_name)).setText(reward.getName());
		((TextView) view.findViewById(R.id.getitem_ak)).setText(Html.fromHtml("攻击力:<font color='yellow'>+" + reward.getAttack() + "</font>"));
		((TextView) view.findViewById(R.id.getitem_df)).setText(Html.fromHtml("防御力:<font color='yellow'>+" + reward.getDefense() + "</font>"));
		view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel rather than dismiss, so a cancel listener on the dialog also runs; the
				// loader's cache is released once the dialog closes.
				dialog.cancel();
				imageLoader.releaseCache();
				// Without an action the intent is not sent, so passing null or an action-less
				// intent only closes the dialog.
				if (intent != null && intent.getAction() != null) {
					activity.sendBroadcast(intent);
				}
			}
		});
		return dialog;
	}
}
