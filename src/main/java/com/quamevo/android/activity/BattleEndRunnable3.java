/*
 * Holds a BattleHandler3 only to reach its activity; calls CreateMyDialog(1) and endBattle and
 * clears no handler queues.
 */
package com.quamevo.android.activity;

class BattleEndRunnable3 implements Runnable {
	final BattleHandler3 handler;

	BattleEndRunnable3(BattleHandler3 handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.CreateMyDialog(1);
		handler.activity.endBattle();
	}
}
