/*
 * Stand-in for the Umeng analytics library (com.mobclick.android), an outside service that is not
 * rebuilt here. It only writes each report to the log.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class b {

	private static final String TAG = "mobclick";

	/** Reports the event named event for the context's screen. */
	public static void a(Context context, String event) {
		Log.i(TAG, "event " + event + " from " + context.getClass().getSimpleName());
	}

	/** Reports that the context's screen resumed. */
	public static void a(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}
}
