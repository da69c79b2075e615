/*
 * Receives a finished image load and shows it as the content of the reward image view, not as a
 * background, but only while the dialog is still showing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader;

/**
 * 图片加载完成后，若对话框仍在显示，则显示到对应的图片控件中
 */
class DialogFactory$28 implements AsyncImageLoader.ImageCallback {
	private final Dialog dialog;
	private final View view;

	DialogFactory$28(Dialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void imageLoaded(Drawable drawable, String imageUrl) {
		// A load that finishes after the dialog has closed is dropped; the found view must be an
		// ImageView for the cast to hold.
		if (dialog.isShowing()) {
			((ImageView) view.findViewById(R.id.reward_imageview))
					.setImageDrawable(drawable);
		}
	}
}
