/*
 * Turns the status code from the drum-use request into user feedback, showing one toast per known
 * code; on success it also refreshes the locally cached user info. Codes other than -1, 1, 2 and 3
 * produce no feedback at all.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;

class PKDialogFactory$2$2 implements Callback {
	final PKDialogFactory$2 owner;
	private final PKActivity activity;
	
	PKDialogFactory$2$2(PKDialogFactory$2 owner, PKActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	
	
	public void onCallback(Integer result) {
		// Switching on the boxed Integer unboxes it, so a null result throws NullPointerException
		// here.
		switch (result) {
			case -1: // 使用失败！您还没有"猎人战鼓"，请到商店购买
				Toast.makeText(
						activity,
						"使用失败！您还没有\"猎人战鼓\"，请到商店购买",
						Toast.LENGTH_SHORT).show();
				break;
			// Success resets the remaining attack wait to 0 and refills current attack members to
			// the maximum, then redraws the top info bar. Only after that is the cached drum count
			// decremented by one, e.g. 3 becomes 2, with no refetch from the server.
			case 1:
				// 使用猎人战鼓成功，攻击人员恢复完成
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo()
						.setLeftAttackTime(0);
				((DefaultApplication) activity.getApplication()).getCurrentUser()
						.getUserNetInfo()
						.setAttackp(
								((DefaultApplication) activity
										.getApplication()).getCurrentUser().getUserNetInfo().getAllattackp());
						activity.changeTopUserInfo();
						((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo()
								.setZhanguNum( // 减少本地缓存
										((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo()
														.getZhanguNum() - 1);
				Toast.makeText(
						activity,
						"使用\"猎人战鼓\"成功，攻击人员全部恢复！", 
						Toast.LENGTH_LONG).show();
				break;
			case 2:
				// 使用失败！每日使用"猎人战鼓"次数不能超过3次
				Toast.makeText(
						activity, 
						"使用失败！每日使用\"猎人战鼓\"次数不能超过3次", 
						Toast.LENGTH_LONG).show();
				break;
				
			// Code 3 means attack members are already full, so nothing was used and no cached
			// value changes.
			case 3:
				Toast.makeText(
						activity, 
						"攻击人员已经是满的，无需使用", 
						Toast.LENGTH_LONG).show();
				break;
		}
	}

	@Override
	public void onCallback(Object arg) {
		onCallback((Integer) arg);
	}
}
