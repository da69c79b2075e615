/*
 * Image-loader callback that sets a friend row's background once its drawable arrives, but only on
 * the row that still wants that image.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class ProfileMyselfFriendLayoutListViewAdapter$1 implements AsyncImageLoader.ImageCallback {

	final ProfileMyselfFriendLayoutListViewAdapter adapter;
	private final ProfileMyselfFriendLayoutListViewAdapter$Holder holder;

	ProfileMyselfFriendLayoutListViewAdapter$1(
			ProfileMyselfFriendLayoutListViewAdapter profileMyselfFriendLayoutListViewAdapter, ProfileMyselfFriendLayoutListViewAdapter$Holder holder) {
		this.adapter=profileMyselfFriendLayoutListViewAdapter;
		this.holder=holder;

	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		// getView rewrites backgroundKey whenever a recycled row is rebound, so a late image for
		// the previous friend is dropped, for example rolebg_1 arriving after the row switched to
		// rolebg_2.
		if (imageUrl.equals(holder.backgroundKey))
			holder.backgroundView.setBackgroundDrawable(imageDrawable);

	}

}
