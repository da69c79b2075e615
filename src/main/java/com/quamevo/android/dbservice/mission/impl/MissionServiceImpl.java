/*
 * Stores and loads Mission rows in the SQLite table mission through the helper inherited from
 * CommonDaoImpl. Each method opens its own database handle, runs its query or statement, and
 * closes the handle before returning, so calls need no particular order. Reads map each row into a
 * Mission by column name, so the table's column order does not matter. save picks UPDATE or INSERT
 * by first querying for the mission id.
 */
package com.quamevo.android.dbservice.mission.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quamevo.android.dbservice.base.CommonDaoImpl;
import com.quamevo.android.dbservice.mission.IMissionService;
import com.quamevo.bean.Mission;

import java.util.ArrayList;

public class MissionServiceImpl extends CommonDaoImpl implements IMissionService{

	public MissionServiceImpl(Context context) {
		super(context);
	}

	@Override
	public Mission getMissionById(String missionid) {
		// Returns null when no row has the given id; otherwise only the first matching row is
		// mapped.
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor=db.rawQuery("SELECT * FROM mission WHERE missionid=?",
				new String[] { missionid });
		Mission mission = null;
		 if (cursor.moveToFirst()) {
			int missionId = cursor.getInt(cursor.getColumnIndex("missionid"));
			int level = cursor.getInt(cursor.getColumnIndex("level"));
			int stage = cursor.getInt(cursor.getColumnIndex("stage"));
			int number = cursor.getInt(cursor.getColumnIndex("number"));
			String levelname = cursor.getString(cursor.getColumnIndex("levelname"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String description = cursor.getString(cursor.getColumnIndex("description"));
			String message = cursor.getString(cursor.getColumnIndex("message"));
			int exp = cursor.getInt(cursor.getColumnIndex("exp"));
			int taskp = cursor.getInt(cursor.getColumnIndex("taskp"));
			int mincoin = cursor.getInt(cursor.getColumnIndex("mincoin"));
			int maxcoin = cursor.getInt(cursor.getColumnIndex("maxcoin"));
			int itemid1 = cursor.getInt(cursor.getColumnIndex("itemid1"));
			int itemid2 = cursor.getInt(cursor.getColumnIndex("itemid2"));
			int itemid3 = cursor.getInt(cursor.getColumnIndex("itemid3"));
			int itemnum1 = cursor.getInt(cursor.getColumnIndex("itemnum1"));
			int itemnum2 = cursor.getInt(cursor.getColumnIndex("itemnum2"));
			int itemnum3 = cursor.getInt(cursor.getColumnIndex("itemnum3"));
			// Cursor and database are closed in both branches before returning, after every column
			// has been read.
			cursor.close();
			db.close();
			mission = new Mission(missionId,level,stage,number,levelname,title,description,message,exp,taskp,mincoin,maxcoin,itemid1,itemid2,itemid3,itemnum1,itemnum2,itemnum3);
		} else {
			cursor.close();
			db.close();
		}
		return mission;	
	}

	@Override
	public void save(Mission mission) {
		// A null mission is rejected before any database handle is opened.
		if(mission==null)throw new RuntimeException("任务不能为空");
		
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		Cursor cursor=db.rawQuery("SELECT * FROM mission WHERE missionid=?",
				new String[] { mission.getMissionId()+"" });
		
		// An existing row with this id is overwritten column by column; otherwise a new row is
		// inserted, so saving the same id twice updates rather than duplicates.
		if (cursor.getCount() > 0) {
			// Nineteen arguments: the eighteen column values in the order of the SET list, then
			// the id again for the WHERE clause.
			db.execSQL("UPDATE mission SET missionid=? ,level=? ,stage=? ,number=?, levelname=?, title=? ,description=? ,message=? ,exp=? , taskp=? ,mincoin=? ,maxcoin=? ,itemid1=?, itemid2=? ,itemid3=? ,itemnum1=?,itemnum2=?, itemnum3=? WHERE missionid=?",
					new Object[] {mission.getMissionId(),mission.getLevel(),mission.getStage(),mission.getNumber(),mission.getLevelName(),mission.getTitle(),mission.getDescription(),mission.getMessage(),mission.getExp(),
					mission.getTaskp(),mission.getMincoin(),mission.getMaxcoin(),mission.getItemid1(),mission.getItemid2(),mission.getItemid3(),mission.getItemnum1(),
					mission.getItemnum2(),mission.getItemnum3(),mission.getMissionId()});
		}else{
			// The eighteen values follow the column list order exactly, so adding a column means
			// changing the list, the placeholders and the array together.
			db.execSQL("INSERT INTO mission (missionid,level,stage,number,levelname,title,description,message,exp,taskp,mincoin,maxcoin,itemid1,itemid2,itemid3,itemnum1,itemnum2,itemnum3) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] {mission.getMissionId(),mission.getLevel(),mission.getStage(),mission.getNumber(),mission.getLevelName(),mission.getTitle(),mission.getDescription(),mission.getMessage(),mission.getExp(),
					mission.getTaskp(),mission.getMincoin(),mission.getMaxcoin(),mission.getItemid1(),mission.getItemid2(),mission.getItemid3(),mission.getItemnum1(),
					mission.getItemnum2(),mission.getItemnum3()});
		}
		cursor.close();
		db.close();
	}

	public void deleteAll(){
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// The condition 1 is true for every row, so the whole mission table is emptied.
		db.execSQL("delete from  mission where 1");
		dbOpenHelper.close();
		db.close();
	}
	@Override
	public ArrayList getMissionListByStage(int stage , int level) {
		ArrayList list = null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		// Selects every mission of exactly the given level whose stage is at or below the given
		// stage; for stage 3 and level 2 this returns level-2 missions with stage 3, 2, 1 or any
		// lower stage.
		Cursor cursor=db.rawQuery("SELECT * FROM mission WHERE stage<=? AND level=?",
				new String[] { stage+"" , level+"" });
		list = new ArrayList();
		 while (cursor.moveToNext()) {
			int missionId = cursor.getInt(cursor.getColumnIndex("missionid"));
			// Named lv and s so the row values do not shadow the method parameters.
			int lv = cursor.getInt(cursor.getColumnIndex("level"));
			int s = cursor.getInt(cursor.getColumnIndex("stage"));
			int number = cursor.getInt(cursor.getColumnIndex("number"));
			String levelname = cursor.getString(cursor.getColumnIndex("levelname"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String description = cursor.getString(cursor.getColumnIndex("description"));
			String message = cursor.getString(cursor.getColumnIndex("message"));
			int exp = cursor.getInt(cursor.getColumnIndex("exp"));
			int taskp = cursor.getInt(cursor.getColumnIndex("taskp"));
			int mincoin = cursor.getInt(cursor.getColumnIndex("mincoin"));
			int maxcoin = cursor.getInt(cursor.getColumnIndex("maxcoin"));
			int itemid1 = cursor.getInt(cursor.getColumnIndex("itemid1"));
			int itemid2 = cursor.getInt(cursor.getColumnIndex("itemid2"));
			int itemid3 = cursor.getInt(cursor.getColumnIndex("itemid3"));
			int itemnum1 = cursor.getInt(cursor.getColumnIndex("itemnum1"));
			int itemnum2 = cursor.getInt(cursor.getColumnIndex("itemnum2"));
			int itemnum3 = cursor.getInt(cursor.getColumnIndex("itemnum3"));
			list.add(new Mission(missionId,lv,s,number,levelname,title,description,message,exp,taskp,mincoin,maxcoin,itemid1,itemid2,itemid3,itemnum1,itemnum2,itemnum3));
		} 
		 cursor.close();
		db.close();
		// Returns null rather than an empty list when no row matches, so callers must check for
		// null before iterating.
		return list.size()<=0?null:list;
	}

	@Override
	public void delete(Integer id, String idName) {
		
	}

	@Override
	public Cursor getCursorScrollData(String sql, int offset, int pageSize) {
		return null;
	}

	public ArrayList getLevelNameList(int number) {
		return null;
	}

}
