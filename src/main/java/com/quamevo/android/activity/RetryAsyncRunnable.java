/*
 * Runs on the UI thread after the retried first login succeeds. It hands RetryLoginCallable and
 * its two callbacks to the activity's doWeakAsync.
 */
package com.quamevo.android.activity;

class RetryAsyncRunnable implements Runnable
{
	
	final RetryPostRunnable outer;
	
	
	RetryAsyncRunnable(RetryPostRunnable outer)
	{
		this.outer = outer;
	}
	
	
	public void run() {
		outer.outer.outer.outer.activity.doWeakAsync(outer.outer.outer.outer.activity, false, 1, 1, 2,new RetryLoginCallable(this),new RetryLoginSuccessCallback(this), new RetryLoginErrorCallback(this));
	}
}
