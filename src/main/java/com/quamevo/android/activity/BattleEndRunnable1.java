/*
 * Runs once BattleHandler1 sees the boss at zero: calls CreateMyDialog(1) and endBattle, then
 * drops queued what-2 messages on battleHandler2 and what-3 messages on battleHandler3.
 */
package com.quamevo.android.activity;

class BattleEndRunnable1 implements Runnable {
	final BattleHandler1 handler;

	BattleEndRunnable1(BattleHandler1 handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.CreateMyDialog(1);
		handler.activity.endBattle();
		handler.activity.battleHandler2.removeMessages(2);
		handler.activity.battleHandler3.removeMessages(3);
	}
}
