/*
 * Checks PKRecordServiceImpl against Robolectric's SQLite database. getPKNum reads the count for
 * one (player, opponent) pair on the current day, and save adds one to that count.
 */
package com.quamevo.android.dbservice.pkrecord.impl;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.db.DBOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The per-day PK count behind the limit of three PKs on one opponent (the screens refuse at 3). */
@RunWith(RobolectricTestRunner.class)
public class PKRecordServiceImplTest {

	@Test
	public void countsEachOpponentOfEachPlayerApartSoTheFourthPkIsRefused() {
		PKRecordServiceImpl records = new PKRecordServiceImpl(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 3; i++) {
			// Each save adds one, so the count before save number i is i. Opponent 8 and player 2
			// stay at 0, which shows that both ids form the key.
			assertEquals(i, records.getPKNum("1", "9"));
			records.save("1", "9");
		}
		assertEquals(3, records.getPKNum("1", "9"));
		assertEquals(0, records.getPKNum("1", "8"));
		assertEquals(0, records.getPKNum("2", "9"));
	}

	@Test
	public void aCountFromAnEarlierDayStartsAgain() {
		SQLiteDatabase db = new DBOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// A row with count 3 and an earlier datetime is written straight through DBOpenHelper and
		// then closed. A fresh service reads it, must report 0 and must restart at 1.
		db.execSQL("INSERT INTO pkrecord (myuid,pkuid,pknum,datetime) VALUES (?,?,?,?)", new Object[] {"1", "9", 3, 20140101});
		db.close();
		PKRecordServiceImpl records = new PKRecordServiceImpl(RuntimeEnvironment.getApplication());
		assertEquals(0, records.getPKNum("1", "9"));
		records.save("1", "9");
		assertEquals(1, records.getPKNum("1", "9"));
	}
}
