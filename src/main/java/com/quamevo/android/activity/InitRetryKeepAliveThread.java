/*
 * InitRetryLoginCallback starts this thread on every login result. It loops forever: it sleeps
 * 1000*60*15 = 900000 ms (15 minutes) and then calls UCGameSdk.getSid(). An interrupt is printed
 * and the loop continues.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

class InitRetryKeepAliveThread extends Thread
{
	
	final InitRetryLoginCallback outer;
	
	InitRetryKeepAliveThread(InitRetryLoginCallback outer)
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
