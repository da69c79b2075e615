/*
 * Image callback for one collection slot. While the activity is alive, it looks up the view id
 * named "item" plus index+1 and sets the drawable as its background; index 0 targets item1. A null
 * or finishing activity drops the image.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.utils.AndroidUtil;

class MainActivity$CollectionObjectsTask$1 implements AsyncImageLoader.ImageCallback {
	final MainActivity$CollectionObjectsTask task;
	private final MainActivity activity;
	private final int index;

	MainActivity$CollectionObjectsTask$1(MainActivity$CollectionObjectsTask task, final MainActivity activity, int index) {
		this.task = task;
		this.activity = activity;
		this.index = index;
	}

	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		if(activity == null || activity.isFinishing()){
			return;
		}
		activity.findViewById(AndroidUtil.getRidByString("item" + (index + 1))).setBackgroundDrawable(imageDrawable);
	}
}
