/*
 * Receives a finished image load and sets it as the background of the view whose id was given at
 * construction, but only while the dialog is showing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.image.AsyncImageLoader;

/**
 * 图片加载完成后，若对话框仍在显示，则设为指定控件的背景
 */
class DialogFactory$33 implements AsyncImageLoader.ImageCallback {
	// 不可改变的成员变量
	private final Dialog dialog;
	private final View view;
	/**
	 * The id is looked up only when the image arrives, and the found view is cast to TextView, so
	 * the id must name a TextView in this layout.
	 */
	private final Integer viewId;

	DialogFactory$33(Dialog dialog, View view, Integer viewId) {
		this.dialog = dialog;
		this.view = view;
		this.viewId = viewId;
	}

	@Override
	public void imageLoaded(Drawable drawable, String imageUrl) {
		if (dialog.isShowing()) {
			((TextView) view.findViewById(viewId)).setBackgroundDrawable(drawable);
		}
	}

}
