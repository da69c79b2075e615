/*
 * Decodes images from resources or files and cuts vertical strips of equal bands into single
 * drawables. The two-band and three-band public methods both pass to one private cutter that
 * differs only in the band count; drawableToBitmap and Bitmap2Bytes go the other way, from a
 * drawable to pixels and then to PNG bytes.
 */
package com.quamevo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.view.MyStateListDrawable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Drawables decoded from bitmap resources and files. Every method returns null when the image
 * cannot be read; errors are printed, not thrown.
 */
public class BitmapUtil {

	public static BitmapDrawable getBitmapDrawableFromResourceId(Context context, int id, BitmapFactory.Options options) {
		return (BitmapDrawable) AsyncImageLoader.decodeResource(context, id, options);
	}

	/** A vertical two-state strip: normal half on top, pressed half below. */
	public static Drawable getStateListDrawableFromResourceId(Context context, int resId, BitmapFactory.Options options) {
		return new MyStateListDrawable().createStateListDrawableFromVertical(context, resId, options);
	}

	/**
	 * 从资源图片中截取上半部分或下半部分
	 * @param isTopHalf true取上半部分，false取下半部分
	 */
	public static BitmapDrawable getDesPartBitmapDrawableFromVertical(Context context, int resId, boolean isTopHalf,
			BitmapFactory.Options options) {
		return getDesPartBitmapDrawable(context, resId, isTopHalf ? 1 : 2, 2, options);
	}

	/**
	 * 从竖排的三段图片中截取第part段（1为最上面）
	 */
	public static BitmapDrawable getDesPartBitmapDrawable(Context context, int resId, int part,
			BitmapFactory.Options options) {
		return getDesPartBitmapDrawable(context, resId, part, 3, options);
	}

	/** Part part (1 at the top) of an image cut into parts stacked bands. */
	private static BitmapDrawable getDesPartBitmapDrawable(Context context, int resId, int part, int parts,
			BitmapFactory.Options options) {
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			int width = bitmap.getWidth();
			// Integer division drops leftover rows: a 100-pixel-high image in 3 bands gives 33-row
			// bands at y 0, 33 and 66, so row 99 is never shown.
			int height = bitmap.getHeight() / parts;
			// A part outside 1..parts, a decode that returned null, or a band of 0 rows (an image
			// shorter than parts) makes a call throw here; the catch prints it and the method
			// returns null.
			Bitmap partBitmap = Bitmap.createBitmap(bitmap, 0, height * (part - 1), width, height);
			return new BitmapDrawable(context.getResources(), partBitmap);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if (bitmap != null) {
					// finally runs after the return value has been built, so the band drawable
					// already exists when the full decoded image is recycled and its stream
					// closed.
					bitmap.recycle();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static BitmapDrawable makeNormalBitmap(String filePath) {
		Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		return bitmap == null ? null : new BitmapDrawable(bitmap);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables with no intrinsic size report -1; the floor of 1 keeps createBitmap from
		// getting a zero or negative size and yields a 1x1 bitmap instead.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public static byte[] Bitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 100 has no effect on the bytes produced.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
