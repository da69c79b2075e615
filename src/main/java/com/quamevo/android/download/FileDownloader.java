/*
 * download first probes the URL for its length, then reads the per-part offsets through loadLog,
 * presizes the file and starts one thread per part. Each thread fetches its byte range with an
 * HTTP Range request, writes it in place and updates its row in filedownlog after every write.
 * download waits for all threads, rethrows the first recorded failure, and only then deletes the
 * log.
 */
package com.quamevo.android.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.db.DBOpenHelper;
import com.quamevo.exception.ServerNoResponseException;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file in threadNum parts at once. Each part's progress is kept in the filedownlog
 * table, so a download broken off goes on where it stopped; the log is cleared when all is in.
 */
public class FileDownloader {
	private final String downloadUrl;
	private final File saveFile;
	private final int threadNum;
	private final DBOpenHelper openHelper;

	public FileDownloader(Context context, String downloadUrl, File saveFile, int threadNum) {
		this.downloadUrl = downloadUrl;
		this.saveFile = saveFile;
		// Fewer than one thread is raised to one, so the block math below never divides by zero.
		this.threadNum = Math.max(1, threadNum);
		this.openHelper = new DBOpenHelper(context);
	}

	public File getSaveFile() {
		return saveFile;
	}

	/** Returns the size of the file once every part is saved. */
	public Object download() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		// getContentLength gives -1 when the server sends no length, which the check below turns
		// into an error.
		final long fileSize = conn.getContentLength();
		int code = conn.getResponseCode();
		conn.disconnect();
		if (code != HttpURLConnection.HTTP_OK || fileSize <= 0) {
			throw new ServerNoResponseException("no file at " + downloadUrl + " (" + code + ")");
		}
		// Ceiling division: 10 bytes over 3 threads gives blocks of 4, so the parts cover 0-3, 4-7
		// and 8-9.
		final long block = (fileSize + threadNum - 1) / threadNum;
		final long[] done = loadLog();
		RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
		// Sized up front so each thread can seek straight to its own range in the shared file.
		file.setLength(fileSize);
		file.close();

		// One slot per thread, so threads never write the same element; the joins below make their
		// writes visible here.
		final Exception[] errors = new Exception[threadNum];
		Thread[] threads = new Thread[threadNum];
		for (int i = 0; i < threadNum; i++) {
			final int threadId = i;
			threads[i] = new Thread(new Runnable() {
				public void run() {
					try {
						long start = threadId * block;
						long end = Math.min(fileSize, start + block) - 1;
						// Resumes at start plus the bytes already logged for this part, and passes
						// that count on so the log keeps growing from it.
						downloadPart(threadId, start + done[threadId], end, done[threadId]);
					} catch (Exception e) {
						errors[threadId] = e;
					}
				}
			});
			threads[i].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		// The first failure in thread order is thrown and the log is left in place, so a later
		// call resumes from the saved offsets.
		for (Exception error : errors) {
			if (error != null) {
				throw error;
			}
		}
		openHelper.getWritableDatabase().delete("filedownlog", "downpath=?", new String[] { downloadUrl });
		return fileSize;
	}

	/** What each part already holds, from the log of an earlier try with the same parts. */
	private long[] loadLog() {
		long[] done = new long[threadNum];
		SQLiteDatabase db = openHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT threadid, downlength FROM filedownlog WHERE downpath=?",
				new String[] { downloadUrl });
		// The log is trusted only if it has exactly one row per part and the file still exists;
		// otherwise it is rebuilt with every part at 0.
		boolean usable = cursor.getCount() == threadNum;
		while (usable && cursor.moveToNext()) {
			int threadId = cursor.getInt(0);
			usable = threadId >= 0 && threadId < threadNum && saveFile.exists();
			if (usable) {
				done[threadId] = cursor.getLong(1);
			}
		}
		cursor.close();
		if (!usable) {
			done = new long[threadNum];
			db.delete("filedownlog", "downpath=?", new String[] { downloadUrl });
			for (int i = 0; i < threadNum; i++) {
				db.execSQL("INSERT INTO filedownlog(downpath, threadid, downlength) VALUES(?,?,0)",
						new Object[] { downloadUrl, i });
			}
		}
		return done;
	}

	private void downloadPart(int threadId, long from, long to, long length) throws Exception {
		// A part can be empty: 2 bytes over 3 threads leaves part 2 with from 2 and to 1, and a
		// fully downloaded part has from one past to.
		if (from > to) {
			return;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setRequestProperty("Range", "bytes=" + from + "-" + to);
		// Only 206 Partial Content is accepted; a server that ignores Range and answers 200 with
		// the whole file fails the part.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
			conn.disconnect();
			throw new ServerNoResponseException("no part " + from + "-" + to + " of " + downloadUrl);
		}
		InputStream in = conn.getInputStream();
		// rwd writes every change of content to the device synchronously, so the logged length
		// does not get ahead of the stored bytes.
		RandomAccessFile file = new RandomAccessFile(saveFile, "rwd");
		try {
			file.seek(from);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				file.write(buffer, 0, read);
				length += read;
				// The log is updated after every buffer of up to 8192 bytes, and that length is
				// what a resumed download reads back.
				openHelper.getWritableDatabase().execSQL(
						"UPDATE filedownlog SET downlength=? WHERE downpath=? AND threadid=?",
						new Object[] { length, downloadUrl, threadId });
			}
		} finally {
			file.close();
			in.close();
			conn.disconnect();
		}
	}
}
