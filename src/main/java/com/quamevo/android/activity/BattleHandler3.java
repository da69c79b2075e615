/*
 * Handler for one team hit: it reads the BossPKInfo stored under "BossBattlePKInfo" in the message
 * data, plays the hit effect, and writes the boss's remaining blood as text and bar. It ends the
 * battle when that blood is 0.
 */
package com.quamevo.android.activity;

import android.os.Handler;
import android.os.Message;

import com.quamevo.bean.BossPKInfo;

/**
 * The third team hit of a round (message 3), applied like BattleHandler1 and BattleHandler2.
 */
class BattleHandler3 extends Handler {
	final BossActivity activity;

	BattleHandler3(BossActivity bossactivity) {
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
			activity.bossHpBar
					.setProgress(
							(int) (100F * ((float) pkinfo.getBossLeftBlood() / activity.boss
									.getBlood())));
			if (pkinfo.getBossLeftBlood() == 0)
				activity.runOnUiThread(new BattleEndRunnable3(this));
		}
	}

}
