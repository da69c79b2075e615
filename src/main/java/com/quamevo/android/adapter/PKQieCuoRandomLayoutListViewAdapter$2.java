/*
 * Handles a click on a player's avatar in the PK opponent list. It broadcasts an intent with a
 * fixed action string, so only receivers registered for that exact string see it. The intent
 * carries the profile activity constant, the row player's uid, the adapter's item id and the PK
 * activity as the source.
 */
package com.quamevo.android.adapter;

import android.content.Intent;
import android.view.View;

import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;

class PKQieCuoRandomLayoutListViewAdapter$2 implements View.OnClickListener {
	final PKQieCuoRandomLayoutListViewAdapter adapter;
	private final int position;

	PKQieCuoRandomLayoutListViewAdapter$2(final PKQieCuoRandomLayoutListViewAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		
		Intent intent = new Intent("I Love You");
		intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ProfileActivity);
		// Reads the player at the position captured when the row was bound. mData must still hold
		// that index when the click arrives, or get() throws.
		intent.putExtra("uid", ((Player) this.adapter.mData.get(this.position)).getUid());
		intent.putExtra("itemid", this.adapter.itemId);
		intent.putExtra("from_activity_id", Constant.PKActivity);
		this.adapter.mActivity.sendBroadcast(intent);
	}
}
