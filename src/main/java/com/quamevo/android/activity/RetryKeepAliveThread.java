/*
 * RetryLoginCallback starts this thread on every retry result. It loops forever, sleeping 900000
 * ms (15 minutes) and then calling UCGameSdk.getSid(). An interrupt is printed and the loop
 * continues.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

class RetryKeepAliveThread extends Thread
{

	final RetryLoginCallback outer;
	
	RetryKeepAliveThread(RetryLoginCallback outer)
	{
		super();
		this.outer = outer;
	}
	
	
	@Override
	public void run() {
		super.run();
		while(true) {
		try {
			Thread.sleep(1000 * 60 * 15);
			
			UCGameSdk.getInstance();
			UCGameSdk.getSid();
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		}
	}
	
}
