/*
 * Listener that rewrites the second owned-count label whenever it receives a new count, keeping
 * the text after the first slash.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.TextViewTextContentChangedListener;

class MissionLayoutListViewAdapter$2$3 implements
		TextViewTextContentChangedListener {
	private final MissionLayoutListViewAdapter$ViewHolder holder;
	final MissionLayoutListViewAdapter$2 outer;

	MissionLayoutListViewAdapter$2$3(
			MissionLayoutListViewAdapter$2 parent,
			MissionLayoutListViewAdapter$ViewHolder viewHolder) {
		outer = parent;
		holder = viewHolder;
	}

	@Override
	public void onChanged(int count) {
		// E.g. "1/4" with count 2 becomes "2/4"; text without a slash is kept whole after the
		// count, so "4" becomes "2/4".
		holder
				.ownedText2
				.setText(new StringBuilder(String.valueOf(count))
						.append("/")
						.append(
								holder.ownedText2.getText().toString().trim()
										.substring(
												holder.ownedText2.getText()
														.toString().trim()
														.indexOf("/") + 1))
						.toString());
	}
}
