/*
 * Image-loader callback that sets a friend row's avatar background once its drawable arrives,
 * guarded against recycled rows.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class ProfileMyselfFriendLayoutListViewAdapter$3 implements AsyncImageLoader.ImageCallback {

	final ProfileMyselfFriendLayoutListViewAdapter adapter;
	private final ProfileMyselfFriendLayoutListViewAdapter$Holder holder;

	ProfileMyselfFriendLayoutListViewAdapter$3(
			ProfileMyselfFriendLayoutListViewAdapter profileMyselfFriendLayoutListViewAdapter, ProfileMyselfFriendLayoutListViewAdapter$Holder holder) {
		this.adapter=profileMyselfFriendLayoutListViewAdapter;
		this.holder=holder;

	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		// avatarKey is reassigned on every bind, so an image whose key no longer matches leaves
		// the view untouched, for example roleavatar_1 arriving after the row moved to
		// roleavatar_3.
		if (imageUrl.equals(holder.avatarKey))
			holder.avatarView.setBackgroundDrawable(imageDrawable);


	}

}
