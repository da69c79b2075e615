/*
 * Builds the PK-screen dialogs: fixed notices for the daily attack limit and for no same-level
 * opponents, a treasure-lost notice whose confirmation broadcasts the opponent, and three prompts
 * about the hunter's war drum. Each builder hands its text and a confirmation callback to
 * inherited DialogFactory helpers, and the two small notices pass a null callback. The drum
 * callbacks chain further: using a drum sends a server request, while both shortage prompts open
 * the item detail dialog.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.text.Html;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Player;

public class PKDialogFactory extends DialogFactory {

	/**
	 * 攻击次数超过上限
	 */
	public static Dialog createPkLimitDialog(BaseActivity activity) {
		return createCommonSmallWithoutCancelBottonDialog(activity, "你今天已经攻击对方3次了,就饶过他这次吧!", null);
	}

	/**
	 * 找不到同级玩家
	 */
	public static Dialog createNoSamelevelPkerDialog(BaseActivity activity) {
		return createCommonSmallWithoutCancelBottonDialog(activity, "目前还没有和你同级的玩家!", null);
	}

	/**
	 * 攻击过后宝物已被人抢
	 */
	public static Dialog createPkTreasureLostDialog(BaseActivity activity, Player pkPlayer) {
		return createCommonBigWithoutCancelBottonDialog(activity, "非常不幸,有人在你之前抢走了该宝物,看看还有没有别的珍宝可以抢吧!",
				new PKDialogFactory$4(pkPlayer, activity));
	}

	/**
	 * 使用战鼓对话框
	 */
	public static Dialog createZhanguDialog(final PKActivity activity) {
		PKDialogFactory$2 callback = new PKDialogFactory$2(activity);
		// The drum count is read from the cached user info once, when the dialog is built, so an
		// open dialog keeps showing that count. Html.fromHtml renders the count in yellow, with a
		// line break before the hint.
		String descriptionString = "确定使用猎人战鼓吗？ <font color='yellow'>("
				+ ((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getZhanguNum()
				+ "个" + ")" + "</font>" + "<br/>猎人战鼓能恢复满攻击人员";
		return createCommonBigDialog(activity, Html.fromHtml(descriptionString), callback);
	}

	/**
	 * 攻击人员不足
	 */
	public static Dialog createAknumNotEnoughDialog(BaseActivity activity) {
		// Plain text with \n line breaks, unlike the HTML text of the drum-use dialog.
		String desc = "您的进攻人员不足\n每分钟可恢复1名进攻人员\n或使用“猎人战鼓”立即恢复\n点击“确定”查看“猎人战鼓”";
		PKDialogFactory$1 callback = new PKDialogFactory$1(activity);
		return createCommonBigDialog(activity, desc, callback);
	}

	/**
	 * 战鼓不足
	 */
	public static Dialog createZhanGuNotEnoughDialog(BaseActivity activity) {
		String desc = "你没有“猎人战鼓”\n“猎人战鼓”可以立即恢复进攻人员\n点击确定查看道具详情";
		PKDialogFactory$3 callback = new PKDialogFactory$3(activity);
		return createCommonBigDialog(activity, desc, callback);
	}
}
