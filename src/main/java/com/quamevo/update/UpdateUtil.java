/*
 * Reads a stored level number back from a record file in the game's external storage folder,
 * falling back to 0 whenever anything is missing or unreadable.
 */
package com.quamevo.update;

import com.quamevo.utils.AndroidUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class UpdateUtil {

	/**
	 * The level of the resource pack already on the storage: the number kept in the record file
	 * recordName of the game's folder, 0 when there is none.
	 */
	public static Integer getMaxLevelFromSdCard(String recordName) {
		String gamePath = AndroidUtil.getGameSDCardPath();
		if (gamePath == null) {
			return 0;
		}
		File record = new File(gamePath, recordName);
		if (!record.isFile()) {
			return 0;
		}
		try {
			BufferedReader reader = new BufferedReader(new FileReader(record));
			try {
				// Only the first line counts, trimmed, so "12\n" gives 12. An empty file makes
				// readLine null and trim throw, and non-numeric text throws in valueOf; both are
				// RuntimeExceptions, caught below, so the result is 0.
				return Integer.valueOf(reader.readLine().trim());
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
