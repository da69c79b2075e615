/*
 * Receives a finished image load and sets the drawable as the background of the item4 view inside
 * the dialog's layout, but only while the dialog is still showing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader;

/**
 * 图片加载完成后，若对话框仍在显示，则设为对应控件的背景
 */
class DialogFactory$24 implements AsyncImageLoader.ImageCallback {
	private final Dialog dialog;
	private final View view;

	DialogFactory$24(Dialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void imageLoaded(Drawable drawable, String imageUrl) {
		// A load that finishes after the dialog has closed is dropped, so a closed dialog's views
		// are left alone.
		if (dialog.isShowing()) {
			view.findViewById(R.id.item4)
					.setBackgroundDrawable(drawable);
		}
	}
}
