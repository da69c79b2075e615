/*
 * start turns each duration into an end time on the elapsed-real-time clock, and mTick, posted to
 * the main looper, recomputes what is left from those end times on every run, so late ticks do not
 * add up to drift. reset, start, cancel and the tick all lock on the timer; cancel stops ticking
 * until the next start.
 */
package com.quamevo.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count down over several values at once, on the main thread: onTick gets what is left of each
 * (never below 0) every interval, onFinish runs once all of them have run out.
 */
public abstract class PeopleCountDownTimer {

	private final long mCountdownInterval;

	/**
	 * End times in elapsedRealtime milliseconds, written by start; after reset they stay 0 until
	 * start runs.
	 */
	private long[] mStopTimes;

	private long[] mMillisInFuture;

	private boolean mCancelled = false;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			synchronized (PeopleCountDownTimer.this) {
				if (mCancelled) {
					return;
				}
				long now = SystemClock.elapsedRealtime();
				long[] left = new long[mStopTimes.length];
				boolean running = false;
				for (int i = 0; i < left.length; i++) {
					left[i] = Math.max(0, mStopTimes[i] - now);
					// A single value still above 0 keeps the timer going: with end times leaving
					// 500 and 0, onTick gets [500, 0] and another tick is posted.
					running |= left[i] > 0;
				}
				// No further tick is posted after onFinish, so it runs only once per start.
				if (!running) {
					onFinish();
					return;
				}
				onTick(left);
				mHandler.postDelayed(this, mCountdownInterval);
			}
		}
	};

	public PeopleCountDownTimer(long[] millisInFuture, long countDownInterval) {
		mCountdownInterval = countDownInterval;
		reset(millisInFuture);
	}

	/** Counts from these values on the next start. */
	public synchronized void reset(long[] millisInFuture) {
		mHandler.removeCallbacks(mTick);
		// Cloned so changes the caller makes to its array later do not reach the next start.
		mMillisInFuture = millisInFuture.clone();
		mStopTimes = new long[millisInFuture.length];
	}

	public synchronized PeopleCountDownTimer start() {
		mCancelled = false;
		mHandler.removeCallbacks(mTick);
		long now = SystemClock.elapsedRealtime();
		for (int i = 0; i < mMillisInFuture.length; i++) {
			mStopTimes[i] = now + mMillisInFuture[i];
		}
		mHandler.post(mTick);
		return this;
	}

	public synchronized void cancel() {
		mCancelled = true;
		mHandler.removeCallbacks(mTick);
	}

	public abstract void onTick(long[] millisUntilFinished);

	public abstract void onFinish();
}
