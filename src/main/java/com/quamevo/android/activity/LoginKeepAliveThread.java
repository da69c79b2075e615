/*
 * LoginCallback starts this thread on every login result. It loops forever, sleeping 15 minutes
 * (1000*60*15 = 900000 ms) and then calling UCGameSdk.getSid(). Interrupts are printed and
 * ignored.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

class LoginKeepAliveThread extends Thread
{

	final LoginCallback outer;
	
	LoginKeepAliveThread(LoginCallback outer)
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
