/*
 * Base for the DAOs: each instance builds its own DBOpenHelper, which subclasses reach through
 * dbOpenHelper, and supplies a delete by id and paged reads for any table.
 */
package com.quamevo.android.dbservice.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.db.DBOpenHelper;

public abstract class CommonDaoImpl  implements ICommonDao {

	protected DBOpenHelper dbOpenHelper;

	public CommonDaoImpl(Context context){
		dbOpenHelper = new DBOpenHelper(context);
	}
	
	@Override
	public void delete(Integer id, String table) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("DELETE FROM "+table+" WHERE id="+id);
	}
	
	@Override
	public Cursor getCursorScrollData(String table, int offset, int maxResult) {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// The cursor is returned open; offset 10 and maxResult 10 give rows 11 to 20, in an order
		// not fixed without ORDER BY.
		Cursor cursor = db.rawQuery("SELECT * FROM "+ table+" LIMIT ?,?",
				new String[] { String.valueOf(offset), String.valueOf(maxResult) });
		return cursor;
	}

}
