/*
 * Draws an experience bar by stretching one bitmap, decoded once in the constructor, across a
 * width proportional to currentExp over totalExp; the setters only store values, which take effect
 * on the next draw.
 */
package com.quamevo.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.quamevo.android.R;

public class ExpProgressBar extends Drawable {

	private float width = 100.0F;
	/**
	 * 进度条的进度宽度
	 */
	private float progressWidth = 0.0F;
	private int progressHeight = 20;

	private Context context = null;
	private Bitmap bitmap = null;
	private int currentExp;
	private int totalExp;

	private Rect bounds;

	public ExpProgressBar(Context paramContext, float paramFloat, int totalExp, int currentExp, int totalHeight) {
		this.width = paramFloat;
		this.context = paramContext;
		this.totalExp = totalExp;
		this.currentExp = currentExp;
		this.progressHeight = totalHeight;
		this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.exo_progress_img);
		bounds = new Rect();
	}

	@Override
	public void draw(Canvas paramCanvas) {
		// A total of zero or less is replaced by 10 and kept in the field, so getTotalExp returns
		// 10 afterwards. Example: width 200, current 30, total 120 gives 200 * 30 / 120 = 50;
		// current 150 of total 100 gives 300, clamped to 200.
		totalExp = totalExp <= 0 ? 10 : totalExp;
		progressWidth = (this.width * this.currentExp / this.totalExp);
		progressWidth = progressWidth > this.width ? this.width : progressWidth;
		// The rectangle is anchored at the canvas origin rather than at getBounds(), and the whole
		// bitmap is scaled into it.
		bounds.set(0, 0, (int) progressWidth, progressHeight);
		paramCanvas.drawBitmap(this.bitmap, null, bounds, null);
	}

	public int getCurrentExp() {
		return this.currentExp;
	}

	@Override
	public int getOpacity() {
		return 12;
	}

	public int getTotalExp() {
		return this.totalExp;
	}

	@Override
	public void setAlpha(int paramInt) {
	}

	@Override
	public void setColorFilter(ColorFilter paramColorFilter) {
	}

	/**
	 * 设置进度条当前值
	 * 
	 * @param currentExp
	 */
	public void setCurrentExp(int currentExp) {
		this.currentExp = currentExp;
	}

	public void setProgressHeight(int progressHeight) {
		this.progressHeight = progressHeight;
	}

	/**
	 * 设置进度最大值
	 * 
	 * @param totalExp
	 */
	public void setTotalExp(int totalExp) {
		this.totalExp = totalExp;
	}

}
