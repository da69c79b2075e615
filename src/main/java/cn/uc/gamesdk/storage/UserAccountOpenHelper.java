/*
 * Creates and versions the user account database at schema version 1 when UserAccountDb runs in
 * helper mode. Its table definition matches UserAccountDb.createTable, so both storage modes
 * expose the same columns. onUpgrade drops the table and recreates it, losing every stored account
 * and token.
 */
package cn.uc.gamesdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class UserAccountOpenHelper extends SQLiteOpenHelper
{

    UserAccountOpenHelper(Context context, String s)
    {
        // Version 1 is compared with the version stored in the file to decide whether onCreate or
        // onUpgrade runs.
        super(context, s, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        sqlitedatabase.execSQL("CREATE TABLE ucgamesdktableuser (_id INTEGER PRIMARY KEY, username TEXT,password TEXT,accesstoken TEXT,refreshtoken TEXT,lastlogin INTEGER,autologin INTEGER,tokenexpiredtimeinsecs INTEGER);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        Log.w("DBUtil", (new StringBuilder()).append("Upgrading database from version ").append(i).append("").append(j).append(", which will destroy all old data").toString());
        // The drop must precede onCreate, since CREATE TABLE fails while the table still exists.
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS ucgamesdktableuser");
        onCreate(sqlitedatabase);
    }
}
