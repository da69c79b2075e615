/*
 * Loads drawables by name without blocking the caller and keeps them in a map from name to soft
 * reference. loadDrawable returns a cached drawable at once; otherwise it returns null and starts
 * a thread that tries a bundled resource, then a file in the local resource directory, then a
 * download. The thread stores the result in the map and hands it to the callback on the UI thread.
 * releaseCache drops the map, activity and options, and a thread still running then returns
 * without calling back.
 */
package com.quamevo.android.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.http.HttpUtils;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class AsyncImageLoader {
	ConcurrentHashMap cache;
	BitmapFactory.Options options;
	/**
	 * Only used as a local copy inside the loader thread, because releaseCache may set this field
	 * to null while a load is running.
	 */
	Activity activity;

	public AsyncImageLoader(Activity activity) {
		cache = new ConcurrentHashMap();
		this.activity = activity;
		// Default decode options: 16-bit RGB_565 pixels with purgeable, input-shareable bitmaps.
		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
	}

	/**
	 * Uses the caller's options object as is for every resource decode.
	 */
	public AsyncImageLoader(BaseActivity activity, BitmapFactory.Options options) {
		cache = new ConcurrentHashMap();
		this.activity = activity;
		this.options = options;
	}

	/**
	 * Lets callers seed the cache; a reference whose referent is null or cleared makes the next
	 * loadDrawable load again.
	 */
	public void addDrawable(String url, SoftReference drawable) {
		cache.put(url, drawable);
	}

	/**
	 * Returns the cached drawable synchronously when it is still reachable, otherwise null; in
	 * that case the result arrives later through callback.imageLoaded on the UI thread.
	 */
	public Drawable loadDrawable(final String url, final ImageCallback callback) {
		if (cache.containsKey(url)) {
			SoftReference softReference = (SoftReference) cache.get(url);
			if (softReference != null) {
				Drawable drawable = (Drawable) softReference.get();
				if (drawable != null)
					return drawable;
			}
		}
		(new Thread(new Runnable() {
			public void run() {
				Activity act = activity;
				// A finishing or released activity stops the load with no callback at all.
				if (act != null && !act.isFinishing()) {
					Drawable drawable = null;
					// Try bundled resources first, then the local resource directory, then the image server
					int id = AndroidUtil.getDrawableOrRawResourceIdFromName(act, url);
					if (id != R.drawable.a)
						drawable = decodeResource(act, id, options);
					if (drawable == null) {
						String dirPath = AndroidUtil.getGameResourcePath();
						File file = new File(dirPath, url);
						if (file.exists())
							drawable = BitmapUtil.makeNormalBitmap((new StringBuilder(String
									.valueOf(dirPath))).append(File.separator)
									.append(url).toString());
						// Example: "boss_avatar_3" is fetched as ".../boss_avatar_3.jpg", while
						// "icon_1" is fetched as ".../icon_1.png".
						if (drawable == null && !"".equals(url) && url != null
								&& !url.startsWith("-"))
							drawable = downloadDrawable(
									"http://img.example/data/image/"
											+ url
											+ (url.contains("boss_introduce") ? ".jpg"
													: (url.contains("notice_today") ? ".jpg"
															: (url.contains("boss_avatar") ? ".jpg"
																	: (url.contains("boss_activity_bg") ? ".jpg"
																			: (url.contains("activity_shop_boss_") ? ".jpg": ".png"))))));
					}

					// A failed load is cached as a reference to null, which loadDrawable treats as
					// a miss, so the next request tries again.
					SoftReference softReference = new SoftReference(drawable);
					ConcurrentHashMap map = cache;
					// Covers a releaseCache call made during the load.
					if (map == null)
						return;
					map.put(url, softReference);
					final Drawable result = drawable;
					act.runOnUiThread(new Runnable() {
						public void run() {
							callback.imageLoaded(result, url);
							if (result != null)
								result.setCallback(null);
						}
					});
				}
			}
		})).start();
		return null;
	}

	/**
	 * Returns null on any error; the stream is closed in every case.
	 */
	public static Drawable decodeResource(Context context, int id, BitmapFactory.Options options) {
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(id);
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
			return new BitmapDrawable(bitmap);
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	static Drawable downloadDrawable(String url) {
		InputStream is = null;
		Drawable drawable = null;
		try {
			is = HttpUtils.doGetReturnStream(url);
			drawable = Drawable.createFromStream(is, "src");
			if (drawable != null) {
				// Cache the downloaded image locally under its file name without extension
				byte buff[] = BitmapUtil.Bitmap2Bytes(BitmapUtil.drawableToBitmap(drawable));
				if (AndroidUtil.getGameResourcePath() != null) {
					// The file name is the text between the last '/' and the last '.', so
					// ".../icon_1.png" is saved as "icon_1". That is the same name loadDrawable
					// looks for in the local directory.
					File file = new File(AndroidUtil.getGameResourcePath(), url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')));
					if (!file.exists())
						file.createNewFile();
					BufferedOutputStream stream = new BufferedOutputStream(
							new FileOutputStream(file));
					stream.write(buff);
					stream.flush();
					stream.close();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return drawable;
	}

	/**
	 * Detaches every still-reachable drawable from its view callback before clearing the map.
	 */
	public void releaseCache() {
		if (cache != null) {
			Collection<SoftReference> values = cache.values();
			for (SoftReference ref : values) {
				Drawable drawable = (Drawable) ref.get();
				if(drawable != null){
					drawable.setCallback(null);
				}
			}
			cache.clear();
		}
		cache = null;
		activity = null;
		options = null;
	}

	public static interface ImageCallback {
		public abstract void imageLoaded(Drawable drawable, String s);
	}
}
