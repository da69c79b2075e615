/*
 * Draws a progress bar as two filled rectangles: a full-width background and a fill whose width is
 * max scaled by currentExp over totalExp. The stored progress is recomputed on every draw, so
 * setProgress and the constructor's progress argument are overwritten before use, and getProgress
 * returns the last drawn width. progressColor acts only as a switch between two fixed gradients.
 */
package com.quamevo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class TextProgressBar extends Drawable {

	private int currentExp;
	private float max = 100.0F;
	private float progress = 0.0F;
	private int progressColor;
	private int progressHeight = 20;
	private String text;
	private int totalExp;

	public TextProgressBar() {
	}

	/**
	 * 带参数的构造函数
	 * 
	 * @param max
	 *            最大值
	 * @param progress
	 *            进度百分比
	 * @param totalHeight
	 *            总高度
	 * @param totalExp
	 *            总经验
	 * @param currentExp
	 *            当前经验
	 */
	public TextProgressBar(float max, float progress, int totalExp, int currentExp, int totalHeight) {
		this.max = max;
		this.progress = progress;
		this.totalExp = totalExp;
		this.currentExp = currentExp;
		this.progressHeight = totalHeight;
	}

	/**
	 * 带参数的构造函数
	 * 
	 * @param max
	 *            最大值
	 * @param totalExp
	 *            总经验
	 * @param currentExp
	 *            当前经验
	 */
	public TextProgressBar(final int max, final int totalExp, final int currentExp) {
		this.max = max;
		this.totalExp = totalExp;
		this.currentExp = currentExp;
	}

	public TextProgressBar(Context context) {

	}

	@Override
	public void draw(Canvas paramCanvas) {
		Path localPath1 = new Path();
		localPath1.moveTo(0.0F, 0.0F);
		// The background path is max wide and progressHeight tall, anchored at the canvas origin.
		localPath1.lineTo(this.max, 0.0F);
		localPath1.lineTo(this.max, this.progressHeight);
		localPath1.lineTo(0.0F, this.progressHeight);
		localPath1.close();
		Path localPath2 = new Path();
		// A total of zero or less becomes 10 and stays in the field. Example: max 150, current 40,
		// total 200 gives 150 * 40 / 200 = 30; current 300 gives 225, clamped to 150. Because max
		// is a float, the division keeps fractions.
		totalExp = totalExp <= 0 ? 10 : totalExp;
		progress = (this.max * this.currentExp / this.totalExp);
		progress = progress > max ? max : progress;
		localPath2.moveTo(0.0F, 0.0F);
		localPath2.lineTo(this.progress, 0.0F);
		localPath2.lineTo(this.progress, this.progressHeight);
		localPath2.lineTo(0.0F, this.progressHeight);
		localPath2.close();
		Paint localPaint1 = new Paint();
		localPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
		localPaint1.setFakeBoldText(true);
		localPaint1.setAntiAlias(true);
		// Any non-zero progressColor picks the first gradient and zero picks the second; the color
		// value itself is never drawn.
		if (this.progressColor != 0) {
			// The gradient runs vertically over 15 pixels and mirrors beyond that, so a taller bar
			// repeats it in reversed bands.
			localPaint1.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 15.0F, new int[] {
					Color.rgb(186, 131, 132), Color.rgb(142, 32, 35), Color.rgb(165, 4, 16) }, null, Shader.TileMode.MIRROR));
		} else {
			localPaint1.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 15.0F, new int[] {
					Color.rgb(69, 77, 79), Color.rgb(69, 77, 79), Color.rgb(58, 71, 77) }, null, Shader.TileMode.MIRROR));
		}
		Paint localPaint2 = new Paint();
		localPaint2.setColor(-16777216);
		paramCanvas.drawPath(localPath1, localPaint2);
		// A zero or negative progress, for example currentExp 0, leaves only the background drawn.
		if (this.progress <= 0.0F) {
			return;
		}
		paramCanvas.drawPath(localPath2, localPaint1);
	}

	public int getCurrentExp() {
		return this.currentExp;
	}

	public float getMax() {
		return this.max;
	}

	@Override
	public int getOpacity() {
		return 12;
	}

	public float getProgress() {
		return this.progress;
	}

	public int getProgressColor() {
		return this.progressColor;
	}

	public int getProgressHeight() {
		return this.progressHeight;
	}

	public String getText() {
		return this.text;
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

	public void setMax(float max) {
		this.max = max;
	}

	/**
	 * The value is kept only until the next draw recomputes it.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
	}

	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
	}

	public void setProgressHeight(int progressHeight) {
		this.progressHeight = progressHeight;
	}

	public void setText(String text) {
		this.text = text;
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
