/*
 * Image-loader callback that sets a row's avatar background in the others-friends list once its
 * drawable arrives.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class ProfileOthersFriendLayoutListViewAdapter$2 implements AsyncImageLoader.ImageCallback {

	final ProfileOthersFriendLayoutListViewAdapter adapter;
	private final ProfileOthersFriendLayoutListViewAdapter$Holder holder;

	ProfileOthersFriendLayoutListViewAdapter$2(
			ProfileOthersFriendLayoutListViewAdapter profileOthersFriendLayoutListViewAdapter,
			ProfileOthersFriendLayoutListViewAdapter$Holder holder) {
		this.adapter = profileOthersFriendLayoutListViewAdapter;
		this.holder = holder;

	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		// getView resets avatarKey on every bind, so a drawable whose key no longer matches is
		// ignored, for example roleavatar_1 on a row now showing roleavatar_3.
		if (imageUrl.equals(holder.avatarKey))
			holder.avatarView.setBackgroundDrawable(imageDrawable);

	}

}
