/*
 * Posted 200 ms after a successful relog. It reaches the activity through four outer links and
 * queues an InitRetryRelogAsyncRunnable on the UI thread.
 */
package com.quamevo.android.activity;

class InitRetryRelogPostRunnable implements Runnable
{
	
	final InitRetryRelogCallback outer;
	
	InitRetryRelogPostRunnable(InitRetryRelogCallback outer)
	{
		this.outer = outer;
	}
	
	
	public void run() {
		outer.outer.outer.outer.activity.runOnUiThread(new InitRetryRelogAsyncRunnable(this));
	}
	
}
