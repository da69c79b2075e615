/*
 * Handles the answer to a newbie-pack collection for MainActivity. Status 1 starts a further
 * doWeakAsyncWithOutNotice run, stores the returned pack on the current user, refreshes the pack
 * row, its image and its level label, and toasts success. Any other status shows a toast saying
 * the network is busy.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;
import com.quamevo.utils.BitmapUtil;

class MainActivity$3$2 implements Callback<CollectNewbiePacksResturnedValue> {

	final MainActivity$3 outer;

	MainActivity$3$2(MainActivity$3 mainActivity$3) {
		outer = mainActivity$3;
	}

	@Override
	public void onCallback(final CollectNewbiePacksResturnedValue returnedValue) {
		// Status 1 is the only success value; returnedValue is dereferenced without a check, so
		// callers must pass a non-null value.
		if (returnedValue.getStatus() == 1) {
			outer.activity.doWeakAsyncWithOutNotice(outer.activity, new MainActivity$3$2$1(this),
					new MainActivity$3$2$2(this), new MainActivity$3$2$3(this));
			// The pack is stored first because the comparison and label below read it back from
			// the user's net info, not from returnedValue.
			if (returnedValue.getNewbiePacks() != null) {

				((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo()
						.setNewbiePacks(returnedValue.getNewbiePacks());

				outer.activity.findViewById(R.id.ll_newbie_packs).setVisibility(View.VISIBLE);
				// Passes true once the user's level reaches the pack's level: user 5 against pack
				// 5 gives true, and user 3 against pack 5 gives false.
				if (((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel() >= ((DefaultApplication) outer.activity
						.getApplication()).getCurrentUser().getUserNetInfo().getNewbiePacks().getLevel()) {
					outer.activity
							.findViewById(R.id.iv_newbie_packs)
							.setBackgroundDrawable(
									BitmapUtil.getDesPartBitmapDrawableFromVertical(outer.activity, R.drawable.newbie_packs_pic,
											true, outer.activity.bitmapCache));
				} else {
					outer.activity
							.findViewById(R.id.iv_newbie_packs)
							.setBackgroundDrawable(
									BitmapUtil.getDesPartBitmapDrawableFromVertical(outer.activity, R.drawable.newbie_packs_pic,
											false, outer.activity.bitmapCache));
				}

				((TextView) outer.activity.findViewById(R.id.tv_newbie_packs_level)).setText(new StringBuilder()
						.append(((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo()
								.getNewbiePacks().getLevel()).append("级大礼包").toString());
			} else {
				outer.activity.findViewById(R.id.ll_newbie_packs).setVisibility(View.GONE);
			}
			Toast.makeText(outer.activity, "领取成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(outer.activity, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	}
}
