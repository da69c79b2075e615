/*
 * Receives a progress value whenever a download reports progress.
 */
package com.quamevo.android.base;

public interface IDownloadProgressListener {
	void onProgressChanged(int proc);
}
