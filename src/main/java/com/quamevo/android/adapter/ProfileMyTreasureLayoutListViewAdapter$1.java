/*
 * Click listener with an empty onClick body. The treasure adapter creates one instance as its
 * clickListener field.
 */
package com.quamevo.android.adapter;

import android.view.View;

class ProfileMyTreasureLayoutListViewAdapter$1 implements View.OnClickListener {
	final ProfileMyTreasureLayoutListViewAdapter adapter;

	ProfileMyTreasureLayoutListViewAdapter$1(final ProfileMyTreasureLayoutListViewAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {

	}

}
