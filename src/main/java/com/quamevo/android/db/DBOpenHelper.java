/*
 * Creates and upgrades the app's SQLite file through SQLiteOpenHelper. That class calls onCreate
 * the first time the file is opened, and onUpgrade when the stored version is lower than the one
 * passed to the constructor. onCreate builds six tables. onUpgrade drops all of them and then
 * calls onCreate, so an upgrade always starts from empty tables. CommonDaoImpl builds one instance
 * per DAO, and every instance opens the same file.
 */
package com.quamevo.android.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quamevo.utils.AndroidUtil;

public class DBOpenHelper extends SQLiteOpenHelper {

	/**
	 * File name inside the app's databases directory; every DBOpenHelper instance points at this
	 * one file.
	 */
	private static final String DB_NAME = "gumulieren.db";

	public DBOpenHelper(Context context) {
		// The schema version is read through AndroidUtil.getDBVersion with the key DB_VERSION;
		// raising that value makes the next open run onUpgrade.
		super(context, DB_NAME, null,AndroidUtil.getDBVersion(context,"DB_VERSION"));
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Every user column except id is text, including counters such as coin, level and
			// attack, so numeric use needs a conversion after reading.
			db.execSQL("CREATE TABLE IF NOT EXISTS user " + 
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " + 
					"userName VARCHAR(20), " +
					"nickName VARCHAR(20), " +
					"title VARCHAR(20), " +
					"password VARCHAR(20), " +
					"phoneNum VARCHAR(15), " +
					"deviceId VARCHAR(40), " +
					"sdk VARCHAR(2), " +
					"simserialnumber VARCHAR(40), " +
					"phonemodel VARCHAR(40), " +
					"release VARCHAR(40), " +
					"currentexp VARCHAR(10), " +
					"totalexp VARCHAR(10), " +
					"vocation VARCHAR(20), " +
					"level VARCHAR(20), " +
					"blood VARCHAR(20), " +
					"coin VARCHAR(20), " +
					"point VARCHAR(20), " +
					"attack VARCHAR(20), " +
					"defense VARCHAR(20), " +
					"alltaskp VARCHAR(20), " +
					"allattackp VARCHAR(20), " +
					"alldefensep VARCHAR(20), " +
					"taskp VARCHAR(20), " +
					"attackp VARCHAR(20), " +
					"defensep VARCHAR(20), " +
					"jointime VARCHAR(20), " +
					"dateline VARCHAR(20), " +
					"attacklose VARCHAR(20), " +
					"defensewin VARCHAR(20), " +
					"defenselose VARCHAR(20), " +
					"missionid VARCHAR(20), " +
					"missionstage VARCHAR(20), " +
					"screenwidth VARCHAR(20), " +
					"screenHeight VARCHAR(20) " +
					")");
			
			
			// There is no primary key or unique constraint, so several rows may share one
			// missionid.
			db.execSQL("CREATE TABLE IF NOT EXISTS mission(" +
					"`missionid` VARCHAR(20) ," +
					"`level`   INTEGER NOT NULL DEFAULT '0' ," +
					"`stage` INTEGER  NOT NULL DEFAULT '0' ," +
					"`number` INTEGER NOT NULL DEFAULT '0' ," +
					"`levelname` varchar(15)  NOT NULL ," +
					"`title` varchar(15)  NOT NULL ," +
					"`description` varchar(50) NOT NULL ," +
					"`message` varchar(50) NOT NULL ," +
					"`exp` INTEGER  NOT NULL DEFAULT '0' ," +
					"`taskp` INTEGER  NOT NULL DEFAULT '0' ," +
					"`mincoin` INTEGER NOT NULL DEFAULT '0' ," +
					"`maxcoin` INTEGER NOT NULL DEFAULT '0' ," +
					"`itemid1` INTEGER NOT NULL DEFAULT '0' ," +
					"`itemid2` INTEGER NOT NULL DEFAULT '0' ," +
					"`itemid3` INTEGER NOT NULL DEFAULT '0' ," +
					"`itemnum1` INTEGER NOT NULL DEFAULT '0' ," +
					"`itemnum2` INTEGER NOT NULL DEFAULT '0' ," +
					"`itemnum3` INTEGER NOT NULL DEFAULT '0' )");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS notice(" +
					"'id' INTEGER NOT NULL DEFAULT '0' , " +
					"'isread' BOOLEAN NOT NULL DEFAULT '0' , " +
					"'datetime' VARCHAR(20) )");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS pkrecord(" +
					"'pkuid' INTEGER NOT NULL DEFAULT '0' , " +
					"'pknum' INTEGER  DEFAULT '0' , " +
					"'myuid' INTEGER , " +
					"'datetime' VARCHAR(20) )");
			
			db.execSQL("CREATE TABLE IF NOT EXISTS filedownlog(id integer primary key autoincrement, downpath varchar(100), threadid INTEGER, downlength INTEGER)");
			
			// AccountServiceImpl relies on _id to remove the oldest row. It stores
			// isrememberaccount as 0 or 1 and reads it back as true only for 1.
			db.execSQL("CREATE TABLE IF NOT EXISTS account(_id integer primary key autoincrement, username varchar(100), password varchar(100), datetime varchar(100) ,isrememberaccount BOOLEAN NOT NULL DEFAULT '0')");
				

		} catch (SQLException e) {
			// An SQLException stops the statements after it; it is only printed, onCreate returns
			// normally and the success message below is still logged.
			e.printStackTrace();
		}
		Log.i("DBOpenHelper", "===========created database successfully!!!");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// Both version numbers are ignored: every upgrade drops the six tables, losing all stored
		// rows, before onCreate recreates them.
		db.execSQL("DROP TABLE IF EXISTS user");
		db.execSQL("DROP TABLE IF EXISTS mission");
		db.execSQL("DROP TABLE IF EXISTS notice");
		db.execSQL("DROP TABLE IF EXISTS pkrecord");
		db.execSQL("DROP TABLE IF EXISTS filedownlog");
		db.execSQL("DROP TABLE IF EXISTS account");
		onCreate(db);
		Log.i("DBOpenHelper", "===========updated database successfully!!!");
	}
}
