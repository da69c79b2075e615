/*
 * Wraps a WeakAsyncTask in a horizontal progress dialog: the dialog is built and shown in
 * onPreExecute, moved through onProgressChanged and dismissed in onPostExecute before the
 * superclass handles the result. Subclasses supply the work.
 */
package com.quamevo.android.base;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A WeakAsyncTask that shows a progress dialog with the message msgId while doTask runs; work that
 * reports progress through this listener moves its bar.
 */
public abstract class ProgressWeakAsyncTask extends WeakAsyncTask<Object, Integer, Object, Activity>
		implements IDownloadProgressListener {

	private final int msgId;
	private ProgressDialog progressDialog;

	public ProgressWeakAsyncTask(Activity parent, int msgId, Callback successCallback, Callback errorCallback) {
		super(parent, successCallback, errorCallback);
		this.msgId = msgId;
	}

	@Override
	protected void onPreExecute(Activity parent) {
		progressDialog = new ProgressDialog(parent);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(parent.getString(msgId));
		// Not cancelable, so the back key cannot close it while the work runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public void onProgressChanged(int proc) {
		// publishProgress hands the value to onProgressUpdate, which moves the bar; the maximum is
		// never set here, so ProgressDialog's default of 100 applies and proc reads as a
		// percentage.
		publishProgress(proc);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Progress that arrives before onPreExecute has built the dialog is dropped.
		if (progressDialog != null) {
			progressDialog.setProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(Activity parent, Object r) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onPostExecute(parent, r);
	}
}
