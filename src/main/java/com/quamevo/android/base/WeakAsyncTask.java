package com.quamevo.android.base;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Holds the parent weakly so a pending task does not keep it from being collected.
 * A task built with callbacks runs doTask in the background and hands its result to the success
 * callback (skipped once the parent activity is finishing) or its exception to the error callback.
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {

	protected WeakReference<WeakTarget> mTarget;

	private Callback successCallback;
	private Callback errorCallback;
	private Exception error;

	public WeakAsyncTask(WeakTarget parent) {
		this.mTarget = new WeakReference<WeakTarget>(parent);
	}

	public WeakAsyncTask(WeakTarget parent, Callback successCallback, Callback errorCallback) {
		this(parent);
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	/**
	 * Each stage is skipped once the parent is gone; doInBackground then returns null.
	 */
	@Override
	protected final void onPreExecute() {
		WeakTarget parent = this.mTarget.get();
		if (parent != null) {
			this.onPreExecute(parent);
		}
	}

	@Override
	protected final Result doInBackground(Params... p) {
		WeakTarget parent = this.mTarget.get();
		if (parent != null)
			return this.doInBackground(parent, p);
		else
			return null;
	}

	@Override
	protected final void onPostExecute(Result r) {
		WeakTarget parent = this.mTarget.get();
		if (parent != null) {
			this.onPostExecute(parent, r);
		}

	}

	protected void onPreExecute(WeakTarget parent) {
	}

	protected Result doInBackground(WeakTarget parent, Params... p) {
		try {
			return doTask(p);
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	protected Result doTask(Params... params) throws Exception {
		return null;
	}

	@SuppressWarnings("unchecked")
	protected void onPostExecute(WeakTarget parent, Result r) {
		if (error != null) {
			if (errorCallback != null) {
				errorCallback.onCallback(error);
			}
		} else if (successCallback != null && !(parent instanceof Activity && ((Activity) parent).isFinishing())) {
			successCallback.onCallback(r);
		}
	}

}
