/*
 * Checks freshly loaded user net info. When it carries a pack of level 1, it stores the info on
 * the current user and shows a non-cancelable, screen-sized dialog with a bobbing panel and a
 * tappable pack image. A null info or any other pack state shows nothing and leaves the stored
 * info untouched.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.utils.BitmapUtil;

class MainActivity$9 implements Callback<UserNetInfo> {

	final MainActivity activity;

	MainActivity$9(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onCallback(UserNetInfo userNetInfo) {
		if (userNetInfo != null) {
			if (userNetInfo.getNewbiePacks() != null && userNetInfo.getNewbiePacks().getLevel() == 1) {
				((DefaultApplication)activity.getApplication()).getCurrentUser().setUserNetInfo(userNetInfo);
				View contentView = LayoutInflater.from(activity).inflate(R.layout.newbie_packs_layout, null);
				Dialog dialog = DialogFactory.createDialog(activity, false,  true,  contentView, 
						((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
						((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
				dialog.getWindow().setWindowAnimations(-1);
				dialog.setCancelable(false);
				// Moves the panel vertically from -10% to +10% of its own height over 200 ms,
				// reversing forever, so it bobs without stopping.
				TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF,
				          0.0f,Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
				animation.setDuration(200);
				animation.setRepeatCount(Animation.INFINITE);
				animation.setRepeatMode(Animation.REVERSE);
				contentView.findViewById(R.id.iv_panel).startAnimation(animation);
				contentView.findViewById(R.id.iv_newbie_packs)
				.setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.newbie_packs_pic, true, null));
				contentView.findViewById(R.id.iv_newbie_packs).setOnClickListener(
						new MainActivity$9$1(this, dialog));
				dialog.show();
			}
		}
	}
}
