/*
 * Handles a tap on a row's attack button. It first parses the user's current attack from a shared
 * header label, then looks up the locally stored PK count against this opponent. Only if both
 * checks pass does it open the PK ground screen, with the opponent serialized into the intent. A
 * failed check shows the matching dialog instead.
 */
package com.quamevo.android.adapter;

import android.content.Intent;
import android.view.View;

import com.quamevo.android.activity.PKGroundActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dbservice.pkrecord.impl.PKRecordServiceImpl;
import com.quamevo.android.dialog.PKDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;

import java.io.Serializable;

class PKQieCuoRandomLayoutListViewAdapter$4 implements View.OnClickListener {
	final PKQieCuoRandomLayoutListViewAdapter adapter;
	private final int position;

	PKQieCuoRandomLayoutListViewAdapter$4(final PKQieCuoRandomLayoutListViewAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {

		// 攻击力检测
		int currentAttack = Integer.valueOf(BaseActivity.attack_txt.getText()
				.toString()
				.trim()
				.substring(
						0,
						BaseActivity.attack_txt.getText().toString().trim()
								.indexOf("/")).trim());
		// currentAttack is the text before the first '/' in attack_txt, so "12 / 20" gives 12. A
		// label without '/' makes substring throw, because indexOf returns -1. Non-numeric text
		// makes Integer.valueOf throw NumberFormatException.
		if (currentAttack <= 0) {
			PKDialogFactory.createAknumNotEnoughDialog(this.adapter.mActivity).show();
		} else {

			// pk次数检测
			int pknum = (new PKRecordServiceImpl(this.adapter.mActivity)).getPKNum(
					((DefaultApplication)this.adapter.mActivity.getApplication()).getCurrentUser().getUserNetInfo().getId(),
					((Player) this.adapter.mData.get(this.position)).getUid());
			// Three or more recorded PKs between the current user and this player block the fight.
			// For example, a pknum of 2 proceeds and a pknum of 3 shows the limit dialog.
			if (pknum >= 3) {
				PKDialogFactory.createPkLimitDialog(this.adapter.mActivity).show();
			} else {
				Intent intent = new Intent(this.adapter.mActivity, PKGroundActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The Player is cast to Serializable so it can travel in the intent. The bean
				// class must implement it, or the cast throws ClassCastException.
				intent.putExtra("pkplayer", (Serializable) this.adapter.mData.get(this.position));
				intent.putExtra("itemid", this.adapter.itemId);
				intent.putExtra("from_activity_id", Constant.PKActivity);
				// Navigation goes through the shared static activity instance rather than this
				// adapter's activity.
				BaseActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.PKGroundActivity, intent);
			}

		}
	}
}
