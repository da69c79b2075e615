/*
 * Notified with the plain text once a text view changes.
 */
package com.quamevo.android.base;

public interface TextViewTextChangedListener {
	void onChanged(CharSequence noStyleText);
}
