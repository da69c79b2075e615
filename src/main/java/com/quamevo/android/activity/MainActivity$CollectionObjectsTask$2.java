/*
 * Click listener for one collection slot that broadcasts an "I Love You" intent naming the PK
 * activity. The intent carries the item ID of the CollectionObject at index in the list.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.view.View;

import com.quamevo.bean.CollectionObject;
import com.quamevo.constants.Constant;

import java.util.ArrayList;

class MainActivity$CollectionObjectsTask$2 implements View.OnClickListener {
	final MainActivity$CollectionObjectsTask task;
	private final ArrayList list;
	private final int index;
	private final MainActivity activity;

	MainActivity$CollectionObjectsTask$2(MainActivity$CollectionObjectsTask task, final ArrayList list, int index,
			final MainActivity activity) {
		this.task = task;
		this.list = list;
		this.index = index;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("I Love You");
		intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKActivity);
		// The raw list needs a cast: a non-CollectionObject entry throws ClassCastException, and
		// an index past the end throws IndexOutOfBoundsException.
		intent.putExtra("treasureid", ((CollectionObject) list.get(index)).getItemid());
		activity.sendBroadcast(intent);
	}
}
