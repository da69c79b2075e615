/*
 * Frees images when the dialog is cancelled: it recycles the bitmaps held by the view, then
 * releases the image loader's cache.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.utils.ViewUtils;

/**
 * 对话框取消时回收视图中的位图并释放图片缓存
 */
class DialogFactory$30 implements DialogInterface.OnCancelListener {
	private final View view;
	private final AsyncImageLoader loader;

	DialogFactory$30(View view, AsyncImageLoader loader) {
		this.view = view;
		this.loader = loader;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// This runs on cancel only, not on a plain dismiss, so a dialog closed that way keeps
		// these bitmaps.
		ViewUtils.recycleViewBitmap(view);
		loader.releaseCache();
	}
}
