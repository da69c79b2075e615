/*
 * InitRetryRelogCallback starts this thread on every relog result. It loops forever, sleeping
 * 900000 ms (1000*60*15, or 15 minutes) before each UCGameSdk.getSid() call. An interrupt is
 * printed and the loop continues.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

class InitRetryRelogKeepAliveThread extends Thread
{

	final InitRetryRelogCallback outer;
	
	InitRetryRelogKeepAliveThread(InitRetryRelogCallback outer)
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
