/*
 * Notified with the new text length after the content changes.
 */
package com.quamevo.android.base;

public interface TextViewTextContentChangedListener {
	void onChanged(int length);
}
