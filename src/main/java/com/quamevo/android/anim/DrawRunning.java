/*
 * A render loop meant to run on its own thread, drawing every queued AnimationDraw onto a
 * SurfaceHolder's canvas until stopDrawing is called. Other threads queue draws into a pending
 * list under this object's lock. Each pass moves them to the active list, and a draw is dropped
 * once its nextFrame returns null.
 */
package com.quamevo.android.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawRunning implements Runnable {

	private SurfaceHolder surfaceHolder;
	private List activeDraws;
	private List pendingDraws;
	private boolean running;

	public DrawRunning(SurfaceHolder surfaceHolder) {
		this.surfaceHolder = surfaceHolder;
		this.activeDraws = new ArrayList();
		this.pendingDraws = new ArrayList();
		this.running = true;
	}

	public void addAnimationDraw(AnimationDraw ad) {
		synchronized (this) {
			this.pendingDraws.add(ad);
		}
	}

	@Override
	public void run() {
		while (this.running) {
			synchronized (this.surfaceHolder) {
				Canvas canvas = null;
				try {
					canvas = this.surfaceHolder.lockCanvas(null);

					// Pending draws are merged here, so callers never touch the list being
					// iterated.
					synchronized (this) {
						if (!this.pendingDraws.isEmpty()) {
							this.activeDraws.addAll(this.pendingDraws);
							this.pendingDraws.clear();
						}
					}

					if (canvas != null && !this.activeDraws.isEmpty()) {
						Iterator it = this.activeDraws.iterator();
						while (it.hasNext()) {
							AnimationDraw ad = (AnimationDraw) it.next();
							Bitmap bitmap = ad.nextFrame();
							// A null frame means a non-repeating animation finished, so it is
							// removed for good.
							if (bitmap == null) {
								it.remove();
							} else {
								canvas.drawBitmap(bitmap, ad.getX(), ad.getY(),
										null);
							}
						}
					}
				} finally {
					if (canvas != null) {
						this.surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}
	}

	public void stopDrawing() {
		this.running = false;
	}
}
