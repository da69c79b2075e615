/*
 * Keeps a daily counter for each pair of user ids in the pkrecord table, where each row holds
 * myuid, pkuid, a pknum count and a datetime stored as a yyyyMMdd integer. save creates or bumps
 * the row for a pair and then trims the table, getPKNum reads the count back, and update bumps a
 * row found by its uid column. A row last written on an earlier day counts as expired: writes
 * restart it at 1 and reads report 0, so a count only covers the current day. Every method opens
 * the writable database from dbOpenHelper and closes it before returning.
 */
package com.quamevo.android.dbservice.pkrecord.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.dbservice.base.CommonDaoImpl;
import com.quamevo.android.dbservice.pkrecord.IPKRecordService;
import com.quamevo.utils.DateUtil;

import java.util.Date;

public class PKRecordServiceImpl extends CommonDaoImpl implements
		IPKRecordService {

	public PKRecordServiceImpl(Context context) {
		super(context);
	}

	@Override
	public int getPKNum(String myUid, String pkUid) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// The arguments are bound in the order pkuid, myuid, which matches the placeholders in
		// this query.
		Cursor cursor = db.rawQuery("SELECT * FROM pkrecord WHERE pkuid=? AND myuid=?", new String[]{pkUid+"",myUid+""});
		if(!cursor.moveToFirst()){
			if(cursor!=null){
				cursor.close();
				cursor=null;
			}
			if(db!=null){
				db.close();
				db=null;
			}
			return 0;
		}
		int date = cursor.getInt(cursor.getColumnIndex("datetime"));
		int num = DateUtil.parseDateToyyyyMMdd(new Date());
		// yyyyMMdd integers grow with the date, so a positive difference means the row is from an
		// earlier day. For example, a stored value one below today's gives a difference of 1, and
		// 0 is returned without changing the row.
		if(num-date>0){
			if(cursor!=null){
				cursor.close();
				cursor=null;
			}
			if(db!=null){
				db.close();
				db=null;
			}
			return 0;
		}
		// Only a row written today reports its stored count.
		int num_ = cursor.getInt(cursor.getColumnIndex("pknum"));
		if(cursor!=null){
			cursor.close();
			cursor=null;
		}
		if(db!=null){
			db.close();
			db=null;
		}
		return num_;
	}

	@Override
	public void save(String myUid, String pkUid) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM pkrecord WHERE myuid=? AND pkuid=?", new String[]{myUid+"",pkUid+""});
		// There is no row for this pair yet, so its count starts at 1 and is stamped with today.
		if(!cursor.moveToFirst()){
			db.execSQL("INSERT INTO pkrecord (myuid,pkuid,pknum,datetime) VALUES (?,?,?,?)", new Object[]{myUid,pkUid,1,DateUtil.parseDateToyyyyMMdd(new Date())});
		}else{
			int date = cursor.getInt(cursor.getColumnIndex("datetime"));
			int num = DateUtil.parseDateToyyyyMMdd(new Date());
			// The row is from an earlier day, so the count restarts at 1 instead of adding to the
			// old day's total.
			if(num-date>0){
				db.execSQL("UPDATE pkrecord SET pknum=? ,datetime=?  WHERE myuid=? AND pkuid=?", new Object[]{1,DateUtil.parseDateToyyyyMMdd(new Date()),myUid,pkUid});
			}else{
				// On the same day the stored count goes up by one, for example pknum 3 is written
				// back as 4.
				int pknum = cursor.getInt(cursor.getColumnIndex("pknum"));
				db.execSQL("UPDATE pkrecord SET pknum=? ,datetime=?  WHERE myuid=? AND pkuid=?", new Object[]{pknum+1,DateUtil.parseDateToyyyyMMdd(new Date()),myUid,pkUid});
			}
		}
		if(cursor!=null){
			cursor.close();
			cursor=null;
		}
		
		// keep at most 40 records: drop the oldest one
		Cursor sizeCursor = db.rawQuery("SELECT * FROM pkrecord WHERE 1=1", null);
		// The check runs after the insert or update, so each save that finds 40 or more rows
		// deletes at most one pair.
		if(sizeCursor.getCount()>=40){
			sizeCursor.close();
			// Ascending datetime puts the oldest day first, and the DELETE removes every row that
			// has that first row's pkuid and myuid.
			sizeCursor = db.rawQuery("SELECT * FROM pkrecord WHERE 1=1 order by datetime",null);
			if(sizeCursor.moveToFirst()){
				int pkuid = sizeCursor.getInt(sizeCursor.getColumnIndex("pkuid"));
				int myuid = sizeCursor.getInt(sizeCursor.getColumnIndex("myuid"));
				db.execSQL("DELETE FROM pkrecord WHERE pkuid=? AND myuid=?", new Object[]{pkuid,myuid});
			}
		}
		if(sizeCursor!=null){
			sizeCursor.close();
			sizeCursor=null;
		}
		if(db!=null){
			db.close();
			db=null;
		}
	}

	@Override
	public void update(int uid) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM pkrecord WHERE uid=?", new String[]{uid+""});
		if(!cursor.moveToFirst()){
			cursor.close();
			db.close();
			return;
		}
		int date = cursor.getInt(cursor.getColumnIndex("datetime"));
		int num = DateUtil.parseDateToyyyyMMdd(new Date());
		if(num-date>0){
			db.execSQL("UPDATE pkrecord SET pknum=? ,datetime=? where uid=?", new Object[]{1,DateUtil.parseDateToyyyyMMdd(new Date()),uid});
		}else{
			int pknum = cursor.getInt(cursor.getColumnIndex("pknum"));
			db.execSQL("UPDATE pkrecord SET pknum=? ,datetime=? where uid=?", new Object[]{pknum+1,DateUtil.parseDateToyyyyMMdd(new Date()),uid});
		}
		if(cursor!=null){
			cursor.close();
			cursor=null;
		}
		if(db!=null){
			db.close();
			db=null;
		}
	}

}
