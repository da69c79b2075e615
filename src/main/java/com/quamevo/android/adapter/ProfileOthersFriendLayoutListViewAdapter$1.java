/*
 * Image-loader callback that sets a row's background in the others-friends list once its drawable
 * arrives.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class ProfileOthersFriendLayoutListViewAdapter$1 implements AsyncImageLoader.ImageCallback {

	final ProfileOthersFriendLayoutListViewAdapter adapter;
	private final ProfileOthersFriendLayoutListViewAdapter$Holder holder;

	ProfileOthersFriendLayoutListViewAdapter$1(
			ProfileOthersFriendLayoutListViewAdapter profileOthersFriendLayoutListViewAdapter,
			ProfileOthersFriendLayoutListViewAdapter$Holder holder) {
		this.adapter = profileOthersFriendLayoutListViewAdapter;
		this.holder = holder;

	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		// getView resets backgroundKey on every bind, so a drawable whose key no longer matches is
		// ignored, for example rolebg_1 on a row now showing rolebg_3.
		if (imageUrl.equals(holder.backgroundKey))
			holder.backgroundView.setBackgroundDrawable(imageDrawable);

	}

}
