/*
 * Starts work that reports through a success or an error callback.
 */
package com.quamevo.android.base;

public interface AsyncCallable {
	void call(Callback success, Callback error);
}
