/*
 * Decodes images from file paths on one worker thread. Callers queue requests that the worker
 * takes in FIFO order. All access to the queue and to the stopped flag is synchronized on the
 * queue, which also serves as the wait/notify monitor. Results go to each item's callback on the
 * worker thread. stop ends the worker, and a later getBitmap starts a new one.
 */
package com.quamevo.android.image;

import android.graphics.drawable.BitmapDrawable;

import com.quamevo.utils.BitmapUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class NativeImageLoader {

	final ArrayList queue = new ArrayList();
	private Thread thread;
	boolean stopped;

	public NativeImageLoader() {
		startThread();
	}

	private void startThread() {
		if (thread == null) {
			stopped = false;
			Thread _thread = thread = new Thread(new WorkerThread(this));
			_thread.setName("image-loader");
			_thread.start();
		}
	}

	/**
	 * Matching uses reference identity, so only an item queued with the same String object is
	 * removed, and only the first such item. Returns whether one was removed.
	 */
	public boolean cancel(String url) {
		synchronized (queue) {
			int i;
			for (i = 0; i < queue.size(); i++)
				if (((WorkItem) queue.get(i)).url == url)
					break;
			if (i >= queue.size())
				i = -1;

			if (i >= 0) {
				queue.remove(i);
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns the tags of the pending items in queue order, for example [4, 7, 4] for three queued
	 * items, then empties the queue.
	 */
	public int[] clearQueue() {
		synchronized (queue) {
			int size = queue.size();
			int tags[] = new int[size];
			for (int i = 0; i < size; i++)
				tags[i] = ((WorkItem) queue.get(i)).tag;

			queue.clear();
			return tags;
		}
	}

	public void getBitmap(String url, LoadedCallback callback, int tag) {
		getBitmap(url, callback, tag, -1);
	}

	/**
	 * The targetSize argument is not passed on to the work item.
	 */
	public void getBitmap(String url, LoadedCallback callback, int tag, int targetSize) {
		if (thread == null)
			startThread();
		synchronized (queue) {
			WorkItem item = new WorkItem(url, callback, tag);
			queue.add(item);
			queue.notifyAll();
		}
	}

	public void stop() {
		synchronized (queue) {
			stopped = true;
			queue.notifyAll();
		}
		// The thread is cleared only after a successful join, so getBitmap can start a fresh
		// worker; an interrupted join leaves it set.
		if (thread != null)
			try {
				thread.join();
				thread = null;
			} catch (InterruptedException e) {
			}
	}

	public static interface LoadedCallback {
		void run(SoftReference softReference);
	}

	static class WorkItem {

		String url;
		LoadedCallback callback;
		int tag;

		WorkItem(String url, LoadedCallback callback, int tag) {
			this.url = url;
			this.callback = callback;
			this.tag = tag;
		}
	}

	private static class WorkerThread implements Runnable {
		final NativeImageLoader loader;

		public void run() {
			do {
				WorkItem workItem;
				synchronized (loader.queue) {
					if (loader.stopped)
						break;
					if (loader.queue.isEmpty()) {
						try {
							// After a wakeup, whether spurious, from stop, or from a new item, the
							// loop checks the stopped flag and the queue again.
							loader.queue.wait();
						} catch (InterruptedException e) {
						}
						continue;
					}
					workItem = (WorkItem) loader.queue.remove(0);
				}
				// Decoding and the callback run outside the lock, so callers can keep queueing
				// while an image is being decoded.
				if (workItem != null && workItem.callback != null) {
					BitmapDrawable bd = BitmapUtil.makeNormalBitmap(workItem.url);
					workItem.callback.run(new SoftReference(bd));
				}
			} while (true);
		}

		private WorkerThread(NativeImageLoader l) {
			loader = l;
		}
	}
}
