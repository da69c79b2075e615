/*
 * Handles the reward result by first closing the dialog. Status 1 shows a success message, adds
 * the check-in's coins to the stored user and the activity's coin display, clears the user's
 * check-in and disables the collect button. Status -1 only says the reward was already taken,
 * other statuses do nothing, and a null result shows a network error message.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CheckIn;
import com.quamevo.utils.BitmapUtil;

/**
 * 
 * 用户点击签到按钮后领取奖励的结果处理
 */
class DialogFactory$34$2 implements Callback<CheckIn> {
	final DialogFactory$34 outer;
	private final Dialog dialog;
	private final BaseActivity activity;
	/**
	 * This is the CheckIn the dialog was built with; its coin count, not the server result's, is
	 * what gets added.
	 */
	private final CheckIn checkIn;
	private final View view;
	
	DialogFactory$34$2(DialogFactory$34 outer, Dialog dialog, BaseActivity activity, CheckIn checkIn,View view) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
		this.checkIn = checkIn;
		this.view = view;
	}
	@Override
	public void onCallback(CheckIn result) {
		dialog.cancel();
		if (result != null) {
			switch (result.getStatus()) {
			case 1:
				//领取正常
				Toast.makeText(activity, "恭喜您，成功领取今日奖励！", Toast.LENGTH_LONG).show();
				if (checkIn.getCoin() > 0) {
					int oldCoin  = ((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getCoin();
					// E.g. 120 stored coins and a check-in worth 30 show $150 on screen and store
					// 150.
					int currentCoin = oldCoin + checkIn.getCoin();
					activity.getCoinTextView().setText("$" + currentCoin);
					((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setCoin(currentCoin);
				}
				//将checkIn置空，标记今日已领取
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setCheckIn(null);
				// Clearing the listener and swapping in the disabled background keep this button
				// from sending a second claim.
				view.findViewById(R.id.collect_btn).setOnClickListener(null);
				view.findViewById(R.id.collect_btn).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.btn_mid_unable, null));
				break;
			case -1:
				//已经领过奖了
				Toast.makeText(activity, "你今天已经领取过奖励了。无法重复领取", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		} else {
			Toast.makeText(activity, "网络出错了，请您稍后再试", Toast.LENGTH_SHORT).show();
		}
	}
}
