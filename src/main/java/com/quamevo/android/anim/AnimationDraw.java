/*
 * Holds a screen position and a sequence of bitmaps, and returns the frame to draw on each
 * nextFrame call. The frame advances once the per-frame duration in milliseconds has passed; a
 * non-repeating sequence ends by returning null.
 */
package com.quamevo.android.anim;

import android.graphics.Bitmap;

import java.util.Date;

public class AnimationDraw {

	protected int step;
	protected Bitmap[] bitmaps;
	protected long duration;
	protected boolean repeat;
	protected Long lastBitmapTime;
	protected float x;
	protected float y;

	public AnimationDraw(float x, float y, Bitmap bitmap, long duration) {
		this.x = x;
		this.y = y;
		this.bitmaps = new Bitmap[]{bitmap};
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
	}

	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration, boolean repeat) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
	
	public Bitmap nextFrame() {
		Bitmap bitmap = null;
		if(step >= bitmaps.length) {
			if(!repeat) {
				return bitmap;
			}
			lastBitmapTime = null;
		}
		if(lastBitmapTime==null) {
			lastBitmapTime = new Date().getTime();
			bitmap = bitmaps[0];
			step = 0;
		} else {
			long currentTime = System.currentTimeMillis();
			if(currentTime - lastBitmapTime <= duration) {
				bitmap = bitmaps[step];
			} else {
				lastBitmapTime = currentTime;
				// Returns the current frame before advancing. With two frames, the first call
				// gives frame 0, a call after duration gives frame 0 again and sets step to 1, and
				// a later one gives frame 1.
				bitmap = bitmaps[step++];
			}
		}
		return bitmap;
	}
}
