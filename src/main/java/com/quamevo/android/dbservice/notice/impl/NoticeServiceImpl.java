/*
 * Keeps per-notice read state in the SQLite table notice, one row per notice id with a read flag
 * and a date-time string. getNotice maps a row to a Notice, save trims the table before inserting
 * or updating, and update rewrites an existing row.
 */
package com.quamevo.android.dbservice.notice.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.dbservice.base.CommonDaoImpl;
import com.quamevo.android.dbservice.notice.INoticeService;
import com.quamevo.bean.Notice;

public class NoticeServiceImpl extends CommonDaoImpl implements INoticeService{

	public NoticeServiceImpl(Context context) {
		super(context);
	}

	@Override
	public Notice getNotice(int id) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT * FROM notice WHERE id=?",
				new String[] { id+"" });
		Notice notice = null;
		 if (cursor.moveToFirst()) {
			int isRead = cursor.getInt(cursor.getColumnIndex("isread"));
			int noticeId = cursor.getInt(cursor.getColumnIndex("id"));
			String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
			cursor.close();
			db.close();
			// The stored flag counts as read only when it equals 1.
			notice = new Notice(noticeId,isRead==1?true:false,datetime);
		} else {
			cursor.close();
		}
		return notice;	
	}

	@Override
	public void save(Notice n) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		
		// keep at most 40 notices: drop the oldest one first
		Cursor cursorC = db.rawQuery("SELECT * FROM notice WHERE 1=1",
				null);
		// Only one row, the first in ascending datetime order, is deleted per save, so the count
		// drops by one each call.
		if(cursorC.getCount()>=40){
			Cursor cursor=db.rawQuery("SELECT * FROM notice WHERE 1=1 order by datetime",
					null);
			if(cursor.moveToFirst()){
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				db.execSQL("DELETE FROM notice where id=?",new Object[]{id});
			}
		}
		
		Cursor cursor=db.rawQuery("SELECT * FROM notice WHERE id=?",
				new String[] { n.getId() + "" });
		if (cursor.getCount() > 0) {
			// Both branches write true as the read flag, whatever the Notice holds, so saving
			// marks the notice read.
			db.execSQL("UPDATE notice SET isread=? ,datetime=? where id=?",
					new Object[] {true, n.getReadDateTime(),n.getId()});
		}else {
			db.execSQL("INSERT INTO notice (id,isread,datetime) VALUES (?,?,?)",
					new Object[] { n.getId(), true, n.getReadDateTime() });
		}
		cursor.close();
		db.close();
	}

	@Override
	public void update(Notice n){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Changes only an existing row; if no row has this id, nothing is written.
		db.execSQL("UPDATE notice SET isread=? ,datetime=? where id=?",
				new Object[] { true, n.getReadDateTime(), n.getId() });
		db.close();
	}
}
