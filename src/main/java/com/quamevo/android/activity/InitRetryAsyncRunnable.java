/*
 * Runs on the UI thread on the retry-init path and passes its login callable and its success and
 * error callbacks to the activity's doWeakAsync.
 */
package com.quamevo.android.activity;

class InitRetryAsyncRunnable implements Runnable
{
	
	final InitRetryPostRunnable outer;
	
	
	InitRetryAsyncRunnable(InitRetryPostRunnable outer)
	{
		this.outer = outer;
	}
	
	
	public void run() {
		outer.outer.outer.outer.activity.doWeakAsync(outer.outer.outer.outer.activity, false, 1, 1, 2,new InitRetryLoginCallable(this),new InitRetryLoginSuccessCallback(this), new InitRetryLoginErrorCallback(this));
	}
	
}
