/*
 * Uncaught-exception handler that only logs the throwable and an error banner. It neither rethrows
 * nor ends the process.
 */
package com.quamevo.android.base;

import android.util.Log;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static MyUncaughtExceptionHandler instance;

	private MyUncaughtExceptionHandler() {
		instance = this;
	}

	public static MyUncaughtExceptionHandler getDefauleUncaughtExceptionHandler() {
		if (instance == null) {
			return new MyUncaughtExceptionHandler();
		} else {
			return instance;
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		String TAG = "MyUncaughtExceptionHandler";
		if (ex != null) {
			ex.printStackTrace();
			// String.valueOf logs "null" instead of failing when there is no message.
			Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
		}
		Log.i(TAG, "------程序出错啦-------");
	}
}
