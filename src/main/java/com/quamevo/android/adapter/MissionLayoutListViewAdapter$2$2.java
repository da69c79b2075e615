/*
 * Updates the first owned-count label from a Merchandise result, replacing the number before the
 * first slash with result.getNumber() and keeping the text after it.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

class MissionLayoutListViewAdapter$2$2 implements Callback<Merchandise> {
	private final MissionLayoutListViewAdapter$ViewHolder holder;
	final MissionLayoutListViewAdapter$2 outer;

	MissionLayoutListViewAdapter$2$2(
			MissionLayoutListViewAdapter$2 parent,
			MissionLayoutListViewAdapter$ViewHolder viewHolder) {
		outer = parent;
		holder = viewHolder;
	}

	@Override
	public void onCallback(Merchandise result) {
		// E.g. "2/5" with number 3 gives "3/5"; with no slash, indexOf returns -1, substring(0)
		// keeps the whole text, so "7" becomes "3/7".
		holder.ownedText1
				.setText(new StringBuilder(String.valueOf(result.getNumber()))
						.append("/")
						.append(
								holder.ownedText1.getText().toString().trim()
										.substring(
												holder.ownedText1.getText()
														.toString().trim()
														.indexOf("/") + 1))
						.toString());
	}
}
