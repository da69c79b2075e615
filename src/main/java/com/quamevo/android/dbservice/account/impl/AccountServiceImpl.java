/*
 * Keeps a short login history in the account table, capped at six rows and ordered by the text
 * datetime column. save updates the row with the same username, or inserts a new one after
 * removing the row with the smallest datetime when six or more exist. Readers rebuild Account
 * objects from username, password, datetime and the 0/1 isrememberaccount flag. Every method
 * except searchAccountWithStart opens its own database from the inherited helper and closes it
 * before returning.
 */
package com.quamevo.android.dbservice.account.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.dbservice.account.IAccountService;
import com.quamevo.android.dbservice.base.CommonDaoImpl;
import com.quamevo.bean.Account;
import com.quamevo.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class AccountServiceImpl extends CommonDaoImpl implements
		IAccountService {

	public AccountServiceImpl(Context context) {
		super(context);
	}

	@Override
	public void delete(Account account) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// Removes every row with this username; when nothing matches, the table is unchanged. A
		// null account throws before the statement runs.
		db.execSQL("DELETE FROM account WHERE username=?",new Object[]{account.getUserName()});
		db.close();
	}

	@Override
	public Account getFromUserName(String userName) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Account account = null;
		Cursor cursor = db
				.rawQuery("SELECT * FROM account WHERE username = ? ",
						new String[] { userName });
		// moveToFirst returns false on an empty result, so a name that isn't stored gives null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			db.close();
		} else {
			cursor.moveToFirst();
			String un = cursor.getString(cursor.getColumnIndex("username"));
			String password = cursor.getString(cursor
					.getColumnIndex("password"));
			boolean isNeedsRemeberAccount = (cursor.getInt(cursor
					.getColumnIndex("isrememberaccount")) == 1);
			String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
			cursor.close();
			db.close();
			account = new Account(un,password,isNeedsRemeberAccount,datetime);
		}

		return account;
	}

	@Override
	public ArrayList getList(int offset, int maxResults) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// SQLite reads LIMIT ?,? as offset then count: offset 2 and maxResults 3 skip the two
		// newest rows and return up to the next three.
		Cursor cursor = db.rawQuery("SELECT * FROM account order by datetime desc LIMIT ?,?", new String[]{String.valueOf(offset),String.valueOf(maxResults)});
		ArrayList list = new ArrayList();
		while(cursor.moveToNext()){
			String un = cursor.getString(cursor.getColumnIndex("username"));
			String password = cursor.getString(cursor.getColumnIndex("password"));
			boolean isNeedsRemeberAccount = (cursor.getInt(cursor
					.getColumnIndex("isrememberaccount")) == 1);
			String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
			// Rows with a null or blank username are left out, so a page can hold fewer than
			// maxResults accounts.
			if(un != null && !"".equals(un.trim())){
				list.add(new Account(un,password,isNeedsRemeberAccount,datetime));
			}
		}
		db.close();
		cursor.close();
		// An empty page gives null, not an empty list, so callers must test for null.
		return list.size()<=0? null : list;
	}

	@Override
	public void save(Account account) {
		// A null account or a blank name returns at once without opening the database.
		if(account == null || account.getUserName() == null || "".equals(account.getUserName().trim())){
			return;
		}
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM account WHERE username=?", new String[]{new StringBuilder(String.valueOf(account.getUserName())).toString()});
		// An existing name is updated in place; a missing datetime is replaced with the current
		// time formatted by DateUtil.parseDate.
		if(cursor.getCount()>0){
			//修改
			db.execSQL("UPDATE account SET username=? ,datetime=? ,password=?,isrememberaccount=? WHERE username=?",
					new Object[]{account.getUserName(),account.getDatetime() == null ? DateUtil.parseDate(new Date()) : account.getDatetime(),account.getPassword(),account.isNeedsRememberAccount(),account.getUserName()});
			cursor.close();
			db.close();
			
		}else{
			//最多保存6个帐号
			cursor.close();
			cursor = db.rawQuery("SELECT * FROM account WHERE 1=1", null);
			// With six rows stored, the row that sorts first by ascending datetime is deleted
			// before the insert, which leaves six again. Only one row is removed per call, so a
			// table already above six stays above it.
			if(cursor.getCount()>=6){
				//先删除时间最老的一个
				cursor.close();
				cursor = db.rawQuery("SELECT * FROM account WHERE 1=1 ORDER BY datetime", null);
				if(cursor.moveToFirst()){
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					db.execSQL("DELETE FROM account WHERE _id=?", new Object[]{id});
				}
			}
			cursor.close();
			// When the name is found here, the update writes the account's datetime as given,
			// without the current-time fallback used above.
			cursor = db.rawQuery("SELECT * FROM account WHERE username=?", new String[]{new StringBuilder(String.valueOf(account.getUserName())).toString()});
			if(cursor.getCount()>0){
				//从新账号登录而已.
				db.execSQL("UPDATE account SET username=? ,datetime=? ,password=?,isrememberaccount=? WHERE username=?",
						new Object[]{account.getUserName(),account.getDatetime(),account.getPassword(),account.isNeedsRememberAccount(),account.getUserName()});
								
			}else {
				// New rows get DateUtil.parseDate of the current time when the account carries no
				// datetime.
				String datetime = null;
				if(account.getDatetime() == null){
					datetime = DateUtil.parseDate(new Date()); 
					db.execSQL("INSERT INTO account (username,password,isrememberaccount,datetime) VALUES (?,?,?,?)",
							new Object[]{account.getUserName(),account.getPassword(),account.isNeedsRememberAccount(),datetime});
				}else {
					datetime = account.getDatetime();
					db.execSQL("INSERT INTO account (username,password,isrememberaccount,datetime) VALUES (?,?,?,?)",
							new Object[]{account.getUserName(),account.getPassword(),account.isNeedsRememberAccount(),datetime});
				}
				
			}
			cursor.close();
			db.close();
		}
	
	}

	@Override
	public Cursor searchAccountWithStart(String startWords) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM account order by datetime desc", null);
		// Stepping through every row leaves the cursor after the last one, so callers must move it
		// back, for example with moveToFirst, before reading. The database stays open for the
		// returned cursor.
		while(cursor.moveToNext()){
			
		}
		return cursor;
	}

	@Override
	public Account getLastestAccount() {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Account account = null;
		Cursor cursor = db
				.rawQuery("SELECT * FROM account order by datetime desc ",
						null);
		// The first row in descending datetime order is the latest account; an empty table gives
		// null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			db.close();
		} else {
			cursor.moveToFirst();
			String un = cursor.getString(cursor.getColumnIndex("username"));
			String password = cursor.getString(cursor
					.getColumnIndex("password"));
			boolean isNeedsRemeberAccount = (cursor.getInt(cursor
					.getColumnIndex("isrememberaccount")) == 1);
			String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
			cursor.close();
			db.close();
			account = new Account(un,password,isNeedsRemeberAccount,datetime);
		}

		return account;
	}

	
}
