/*
 * Runs work that reports progress to a listener and returns a result.
 */
package com.quamevo.android.base;

public interface ProgressCallable {
	Object call(IDownloadProgressListener downloadProgressListener);
}
