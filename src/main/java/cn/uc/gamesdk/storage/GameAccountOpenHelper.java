/*
 * Creates and versions the game account database at schema version 1. onCreate builds the
 * ucgamesdkgameaacount table with an integer _id primary key and five data columns. onUpgrade
 * drops the table and recreates it, so every stored account is lost on a version change.
 */
package cn.uc.gamesdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class GameAccountOpenHelper extends SQLiteOpenHelper
{

    GameAccountOpenHelper(Context context, String s)
    {
        // A null cursor factory selects the default cursors, and version 1 is compared with the
        // stored version to decide whether onCreate or onUpgrade runs.
        super(context, s, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        sqlitedatabase.execSQL("CREATE TABLE ucgamesdkgameaacount (_id INTEGER PRIMARY KEY, username TEXT,password TEXT,lastlogin INTEGER,autologin INTEGER,bindeducid TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        Log.w("GameAccountUtil", (new StringBuilder()).append("Upgrading database from version ").append(i).append("").append(j).append(", which will destroy all old data").toString());
        // Dropping before onCreate is needed because CREATE TABLE fails when the table still
        // exists.
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS ucgamesdkgameaacount");
        onCreate(sqlitedatabase);
    }
}
