/*
 * Runs on the UI thread after the first successful login. It passes LoginCallable with its success
 * and error callbacks to the activity's doWeakAsync.
 */
package com.quamevo.android.activity;

class LoginAsyncRunnable implements Runnable
{

	final LoginPostRunnable outer;
	
	
	LoginAsyncRunnable(LoginPostRunnable outer)
	{
		this.outer = outer;
	}


	public void run() {
		outer.outer.outer.activity.doWeakAsync(outer.outer.outer.activity, false, 1, 1, 2,new LoginCallable(this),new LoginSuccessCallback(this), new LoginErrorCallback(this));
	}
	
}
