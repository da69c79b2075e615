/*
 * Runs on the UI thread after a successful relog on the retry-init path. It hands the relog login
 * callable and its success and error callbacks to the activity's doWeakAsync.
 */
package com.quamevo.android.activity;

class InitRetryRelogAsyncRunnable implements Runnable
{
	
	final InitRetryRelogPostRunnable outer;
	
	
	InitRetryRelogAsyncRunnable(InitRetryRelogPostRunnable outer)
	{
		this.outer = outer;
	}
	
	
	public void run() {
		outer.outer.outer.outer.outer.activity.doWeakAsync(outer.outer.outer.outer.outer.activity, false, 1, 1, 2,new InitRetryRelogLoginCallable(this),new InitRetryRelogSuccessCallback(this), new InitRetryRelogErrorCallback(this));
	}
	
}
