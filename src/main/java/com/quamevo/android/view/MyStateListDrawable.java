/*
 * Builds button backgrounds from a sprite of two equal halves, the first shown normally and the
 * second when pressed and enabled. The horizontal variant splits a caller's bitmap into left and
 * right halves and fills this instance. The vertical variant decodes a resource, splits it into
 * top and bottom halves and fills a new instance. Both keep the halves in this instance's fields,
 * which recyle() releases, and both return null on any error.
 */
package com.quamevo.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.InputStream;

public class MyStateListDrawable extends StateListDrawable {
	private Drawable pressedDrawable, normalDrawable;	
	public MyStateListDrawable(){
		
	}
	/**
	 * 生成可以改变Button图片的StateListDrawable类,水平分割图片的情况
	 * @param context
	 * @param bitmap
	 * @param options
	 * @return
	 */
	public MyStateListDrawable createStateListDrawableFromHorizontal(Context context, Bitmap bitmap, BitmapFactory.Options options) {
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Halves use integer division, so an odd width such as 101 gives two 50-pixel halves
			// and the last column is dropped.
			Bitmap subBitmap = Bitmap.createBitmap(bitmap, 0, 0, width / 2, height);
			Bitmap subBitmap1 = Bitmap.createBitmap(bitmap, width / 2, 0, width / 2, height);
			normalDrawable = new BitmapDrawable(context.getResources(), subBitmap);
			pressedDrawable = new BitmapDrawable(context.getResources(), subBitmap1);
			// The pressed state is added first because a state list uses the first matching entry,
			// and the empty set added last matches every state.
			this.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
			this.addState(new int[] {}, normalDrawable);
			return this;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				// The finally block also runs after a successful return, so a non-null source
				// bitmap is always recycled and the caller must not use it afterwards.
				if(bitmap != null){
					bitmap.recycle();
				}
			} catch (Throwable e1) {
				e1.printStackTrace();
			}
		}
		return null;
	}
	
	public MyStateListDrawable createStateListDrawableFromVertical(Context context, int bitmapId, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		MyStateListDrawable stateListDrawable = null;
		InputStream stream = null;
		try {
			// options is passed to the decoder, so any sampling settings in it decide the size of
			// the image being split.
			stream = context.getResources().openRawResource(bitmapId);
			bitmap = BitmapFactory.decodeStream(stream, null, options);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Bitmap subBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height/2);
			Bitmap subBitmap1 = Bitmap.createBitmap(bitmap, 0, height/2, width, height/2);
			stateListDrawable = new MyStateListDrawable();
			normalDrawable = new BitmapDrawable(context.getResources(), subBitmap);
			pressedDrawable = new BitmapDrawable(context.getResources(), subBitmap1);
			stateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
			stateListDrawable.addState(new int[] {}, normalDrawable);
			return stateListDrawable;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if(bitmap != null){
					bitmap.recycle();
				}
				if(stream != null){
					stream.close();
				}
			} catch (Throwable e1) {
				e1.printStackTrace();
			}
		}
		return null;
	}

	public void recyle() {
		// Clears each half's callback and recycles its bitmap, then drops the field, so a second
		// call does nothing.
		if (pressedDrawable != null && pressedDrawable instanceof BitmapDrawable) {
			pressedDrawable.setCallback(null);
			((BitmapDrawable) pressedDrawable).getBitmap().recycle();
			pressedDrawable = null;
		}
		if (normalDrawable != null && normalDrawable instanceof BitmapDrawable) {
			normalDrawable.setCallback(null);
			((BitmapDrawable) normalDrawable).getBitmap().recycle();
			normalDrawable = null;
		}
	}
	
}
