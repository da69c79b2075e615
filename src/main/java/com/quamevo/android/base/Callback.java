/*
 * Single-method callback that receives one value of type T.
 */
package com.quamevo.android.base;

public interface Callback<T> {
	void onCallback(T value);
}
