package com.quamevo.android.base;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Holds the parent weakly so a pending task does not keep it from being collected.
 */
public abstract class WeakAsyncTask extends AsyncTask {

	protected WeakReference mTarget;

	public WeakAsyncTask(Object parent) {
		this.mTarget = new WeakReference(parent);
	}

	/**
	 * Each stage is skipped once the parent is gone; doInBackground then returns null.
	 */
	@Override
	protected final void onPreExecute() {
		Object parent = this.mTarget.get();
		if (parent != null) {
			this.onPreExecute(parent);
		}
	}

	@Override
	protected final Object doInBackground(Object... p) {
		Object parent = this.mTarget.get();
		if (parent != null)
			return this.doInBackground(parent, p);
		else
			return null;
	}

	@Override
	protected final void onPostExecute(Object r) {
		Object parent = this.mTarget.get();
		if (parent != null) {
			this.onPostExecute(parent, r);
		}

	}

	protected void onPreExecute(Object parent) {
	}

	protected abstract Object doInBackground(Object parent, Object... p);

	protected void onPostExecute(Object parent, Object r) {
	}

}
