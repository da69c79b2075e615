/*
 * Applies the result of a newbie-pack collection started from the pack dialog. Status 1 stores the
 * returned pack on the current user, updates the pack row, image and level label, and toasts
 * success. It then cancels the pack dialog and opens a congratulation dialog. Any other status
 * toasts a busy network and stops, leaving the pack dialog showing.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;
import com.quamevo.utils.BitmapUtil;

class MainActivity$9$1$1$2 implements Callback<CollectNewbiePacksResturnedValue> {

	final MainActivity$9$1$1 outer;
	/**
	 * Screen-sized pack dialog created in MainActivity$9; it is cancelled here only after a
	 * successful collection.
	 */
	private final Dialog dialog;

	MainActivity$9$1$1$2(MainActivity$9$1$1 mainActivity$9$1$1,final Dialog dialog) {
		outer = mainActivity$9$1$1;
		this.dialog = dialog;
	}

	@Override
	public void onCallback(final CollectNewbiePacksResturnedValue returnedValue) {
		// Status 1 is the only success value; returnedValue is dereferenced unchecked, so it must
		// not be null.
		if (returnedValue.getStatus() == 1) {
			if (returnedValue.getNewbiePacks() != null) {

				((DefaultApplication) outer.outer.outer.activity.getApplication()).getCurrentUser().getUserNetInfo()
						.setNewbiePacks(returnedValue.getNewbiePacks());

				outer.outer.outer.activity.findViewById(R.id.ll_newbie_packs).setVisibility(View.VISIBLE);
				// Reads back the pack just stored above: user level 1 against pack level 1 passes
				// true, and user level 1 against pack level 3 passes false.
				if (((DefaultApplication) outer.outer.outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel() >= ((DefaultApplication) outer.outer.outer.activity
						.getApplication()).getCurrentUser().getUserNetInfo().getNewbiePacks().getLevel()) {
					outer.outer.outer.activity
							.findViewById(R.id.iv_newbie_packs)
							.setBackgroundDrawable(
									BitmapUtil.getDesPartBitmapDrawableFromVertical(outer.outer.outer.activity, R.drawable.newbie_packs_pic,
											true, outer.outer.outer.activity.bitmapCache));
				} else {
					outer.outer.outer.activity
							.findViewById(R.id.iv_newbie_packs)
							.setBackgroundDrawable(
									BitmapUtil.getDesPartBitmapDrawableFromVertical(outer.outer.outer.activity, R.drawable.newbie_packs_pic,
											false, outer.outer.outer.activity.bitmapCache));
				}

				((TextView) outer.outer.outer.activity.findViewById(R.id.tv_newbie_packs_level)).setText(new StringBuilder()
						.append(((DefaultApplication) outer.outer.outer.activity.getApplication()).getCurrentUser().getUserNetInfo()
								.getNewbiePacks().getLevel()).append("级大礼包").toString());
			} else {
				outer.outer.outer.activity.findViewById(R.id.ll_newbie_packs).setVisibility(View.GONE);
			}
			Toast.makeText(outer.outer.outer.activity, "领取成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(outer.outer.outer.activity, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
			// Returning here keeps the pack dialog showing and skips the congratulation dialog.
			return;
		}
		// Reached only after a successful collection, so the congratulation dialog follows
		// success alone.
		dialog.cancel();
		Callback<Object> callback = new MainActivity$9$1$1$2$1(this);
		DialogFactory.createCommonBigWithoutCancelBottonDialog(outer.outer.outer.activity, "恭喜你成功领取新手大礼包，接下来跟随我一起探险吧", callback)
				.show();
	}
}
