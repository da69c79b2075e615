/*
 * Applies one boss hit per message: reads the BossPKInfo stored under "BossBattlePKInfo" in the
 * message bundle, plays the hit effect, and rewrites the boss HP text and bar. Messages that
 * arrive while the activity is finishing are ignored.
 */
package com.quamevo.android.activity;

import android.os.Handler;
import android.os.Message;

import com.quamevo.bean.BossPKInfo;

class BattleHandler1 extends Handler {
	final BossActivity activity;

	BattleHandler1(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (!activity.isFinishing()) {
			BossPKInfo pkinfo = (BossPKInfo) message.getData().getSerializable(
					"BossBattlePKInfo");
			activity.showHitEffect(pkinfo.getVocation(),
					pkinfo.getAttackType(), pkinfo.getAttack(), 0);

			activity.bossHpText
					.setText(
							(new StringBuilder())
									.append(pkinfo.getBossLeftBlood())
									.append("/")
									.append(activity.boss
											.getBlood()).toString());
			// The cast to float avoids integer division; e.g. 250 left of 1000 gives 0.25 * 100 =
			// 25 percent.
			activity.bossHpBar
					.setProgress(
							(int) (100F * ((float) pkinfo.getBossLeftBlood() / activity.boss
									.getBlood())));
			// Only exactly 0 remaining HP hands off to BattleEndRunnable1.
			if (pkinfo.getBossLeftBlood() == 0)
				activity.runOnUiThread(new BattleEndRunnable1(this));
		}
	}

}
