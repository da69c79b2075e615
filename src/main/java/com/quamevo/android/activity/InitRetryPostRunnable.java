/*
 * Posted 200 ms after a successful retry-init login. It moves to the UI thread by queuing an
 * InitRetryAsyncRunnable with runOnUiThread.
 */
package com.quamevo.android.activity;

class InitRetryPostRunnable implements Runnable
{
	
	final InitRetryLoginCallback outer;
	
	InitRetryPostRunnable(InitRetryLoginCallback outer)
	{
		this.outer = outer;
	}
	
	
	public void run() {
		outer.outer.outer.activity.runOnUiThread(new InitRetryAsyncRunnable(this));
	}
	
}
