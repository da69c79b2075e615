/*
 * Interprets the integer status from using an item and updates the current user's state and the
 * screen to match. Status 1 branches again on the merchandise ID; only IDs 446, 3 and 4 change
 * anything, and each of them cancels the dialog. Statuses -1, 2 and 3 give feedback without
 * changing user state, and any other status does nothing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Merchandise;

final class DialogFactory$20$2 implements Callback {

	final DialogFactory$20 outer;
	private final Merchandise merchandise;
	private final BaseActivity activity;
	private final Dialog dialog;
	
	DialogFactory$20$2(final DialogFactory$20 outer, final Merchandise merchandise, final BaseActivity activity,
			final Dialog dialog) {
		this.outer = outer;
		this.merchandise = merchandise;
		this.activity = activity;
		this.dialog = dialog;
	}
	public void onCallback(final Integer result) {
		// Unboxing the Integer for the switch means a null result throws NullPointerException.
		switch(result) {
		case 1:
			switch(merchandise.getId()) {
			// Adds one to robnum, for example 2 becomes 3, then confirms with a long toast.
			case 446:
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setRobnum(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getRobnum() + 1);
				Toast.makeText(activity, "使用\"抢夺卡\"成功，增加一次抢夺机会！", Toast.LENGTH_LONG).show();
				dialog.cancel();
				break;
			// Sets leftTaskTime to 0 and taskp to alltaskp. It plays sound 9 only if the sound
			// library has it, then refreshes the top user info.
			case 3:
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setLeftTaskTime(0);
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setTaskp(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getAlltaskp());
				Sound taskSound = ((DefaultApplication) activity.getApplication()).getSoundLibrary().get(9);
				if(taskSound != null) {
					taskSound.play();
				}
				activity.changeTopUserInfo();
				Toast.makeText(activity, "使用\"猎人号角\"成功，探险人员全部恢复！", Toast.LENGTH_SHORT).show();
				dialog.cancel();
				break;
			// Sets leftAttackTime to 0 and attackp to allattackp. The top user info is refreshed
			// before zhanguNum is decremented by one.
			case 4:
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setLeftAttackTime(0);
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setAttackp(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getAllattackp());
				activity.changeTopUserInfo();
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setZhanguNum(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getZhanguNum() - 1);
				Toast.makeText(activity, "使用\"猎人战鼓\"成功，攻击人员全部恢复！", Toast.LENGTH_LONG).show();
				dialog.cancel();
				break;
				default:
					break;
			}
			break;
		// Shows a toast saying the user does not have the item, then plays sound 2 if present;
		// status 2 plays the same sound without a toast.
		case -1:
			Toast.makeText(activity, "您还没有该道具", Toast.LENGTH_SHORT).show();
			final Sound missingSound = ((DefaultApplication) activity.getApplication()).getSoundLibrary().get(2);
			if(missingSound != null) {
				missingSound.play();
			}
			break;
		case 2:
			final Sound denySound = ((DefaultApplication) activity.getApplication()).getSoundLibrary().get(2);
			if(denySound != null) {
				denySound.play();
			}
			break;
		// Status 3 shows a message that the slots are already full and closes the dialog.
		case 3:
			Toast.makeText(activity, "人员已经满，无需使用", Toast.LENGTH_LONG).show();
			dialog.cancel();
			break;
			default:
				break;
		}
	}
	@Override
	public void onCallback(final Object obj) {
		onCallback((Integer) obj);
	}
}
