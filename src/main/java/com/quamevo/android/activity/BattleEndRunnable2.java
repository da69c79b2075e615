/*
 * Runs once BattleHandler2 sees the boss at zero: calls CreateMyDialog(1) and endBattle, then
 * drops queued what-3 messages on battleHandler3.
 */
package com.quamevo.android.activity;

class BattleEndRunnable2 implements Runnable {
	final BattleHandler2 handler;

	BattleEndRunnable2(BattleHandler2 handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.CreateMyDialog(1);
		handler.activity.endBattle();
		handler.activity.battleHandler3.removeMessages(3);
	}
}
