/*
 * Posted 200 ms after a successful first login. It queues a LoginAsyncRunnable on the activity's
 * UI thread.
 */
package com.quamevo.android.activity;

class LoginPostRunnable implements Runnable
{

	final LoginCallback outer;
	
	LoginPostRunnable(LoginCallback outer)
	{
		this.outer = outer;
	}


	public void run() {
		outer.outer.activity.runOnUiThread(new LoginAsyncRunnable(this));
	}
	
}
