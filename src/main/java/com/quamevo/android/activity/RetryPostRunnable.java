/*
 * Posted 200 ms after a successful retried login. It queues a RetryAsyncRunnable on the activity's
 * UI thread.
 */
package com.quamevo.android.activity;

class RetryPostRunnable implements Runnable
{
	
	final RetryLoginCallback outer;
	
	RetryPostRunnable(RetryLoginCallback outer)
	{
		this.outer = outer;
	}
	
	
	public void run() {
		outer.outer.outer.activity.runOnUiThread(new RetryAsyncRunnable(this));
	}
	
}
