/*
 * Stores game accounts in a SQLite table opened through GameAccountOpenHelper. Each public
 * AccountStore method builds ContentValues and hands them to a private helper that opens the
 * database, runs one statement, logs and closes the handle in finally. Failures inside the try are
 * logged and reported as 0, false or an empty list instead of being thrown. The one exception is a
 * missing username on insert, which throws IllegalArgumentException. Passwords pass through
 * SecureCodec.xorEncode on write and xorDecode on read, and a password is kept only when autologin
 * is 1.
 */
package cn.uc.gamesdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import cn.uc.gamesdk.storage.store.AccountStore;
import cn.uc.gamesdk.model.AccountEntry;
import cn.uc.gamesdk.util.FileLogger;
import cn.uc.gamesdk.util.SecureCodec;

import java.util.ArrayList;

public final class GameAccountDb
    implements AccountStore
{

    /**
     * The helper gets a bare file name, so SQLiteOpenHelper keeps the file in the app's private
     * database directory and creates the table on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public GameAccountDb(Context context1)
    {
        context = context1;
        dbName = "ucgamesdkgameaccount.db";
        FileLogger.debug("GameAccountUtil", (new StringBuilder()).append("DB Path:").append(dbName).toString());
        helper = new GameAccountOpenHelper(context, dbName);
    }

    /**
     * Returns the number of rows deleted, or 0 if opening or deleting throws; the handle is closed
     * on every path.
     */
    private int deleteRecords(String s)
    {
        int i = 0;
        SQLiteDatabase sqlitedatabase = null;
        try
        {
            sqlitedatabase = helper.getWritableDatabase();
            i = sqlitedatabase.delete("ucgamesdkgameaacount", "".concat(String.valueOf(s)), null);
            FileLogger.debug("GameAccountUtil", (new StringBuilder()).append("delete records @").append(s).append(",records count:").append(i).toString());
        }
        catch (Exception exception)
        {
            FileLogger.logError("GameAccountUtil", exception.toString(), context);
            exception.printStackTrace();
        }
        finally
        {
            if (sqlitedatabase != null && sqlitedatabase.isOpen())
            {
                sqlitedatabase.close();
            }
        }
        return i;
    }

    /**
     * Returns the number of rows changed. A non-empty s limits the update to rows whose username
     * equals s, while an empty s updates every row. A null s throws inside the try and yields 0.
     */
    private int updateRecords(String s, ContentValues contentvalues)
    {
        int i = 0;
        SQLiteDatabase sqlitedatabase = null;
        ContentValues contentvalues1;
        if (contentvalues != null)
        {
            // Works on a copy so the caller's ContentValues are never changed by this method.
            contentvalues1 = new ContentValues(contentvalues);
        } else
        {
            contentvalues1 = new ContentValues();
        }
        try
        {
            sqlitedatabase = helper.getWritableDatabase();
            if (s.length() > 0)
            {
                i = sqlitedatabase.update("ucgamesdkgameaacount", contentvalues1, "username=?", new String[] { s });
            } else
            {
                i = sqlitedatabase.update("ucgamesdkgameaacount", contentvalues1, null, null);
            }
            FileLogger.debug("GameAccountUtil", (new StringBuilder()).append("update records @").append(s).append(",records count:").append(i).toString());
        }
        catch (Exception exception)
        {
            FileLogger.logError("GameAccountUtil", exception.toString(), context);
            exception.printStackTrace();
        }
        finally
        {
            if (sqlitedatabase != null && sqlitedatabase.isOpen())
            {
                sqlitedatabase.close();
            }
        }
        return i;
    }

    /**
     * Reads every row in the given order into AccountEntry objects and decodes each password. If
     * an exception stops the loop midway, the rows already added are still returned.
     */
    private ArrayList queryRecords(String as[], String s)
    {
        SQLiteDatabase sqlitedatabase = null;
        ArrayList arraylist = new ArrayList();
        Cursor cursor = null;
        try
        {
            sqlitedatabase = helper.getReadableDatabase();
            SQLiteQueryBuilder sqlitequerybuilder = new SQLiteQueryBuilder();
            sqlitequerybuilder.setTables("ucgamesdkgameaacount");
            // No selection or grouping is given, so all rows in the table are read, sorted by the
            // order clause s.
            cursor = sqlitequerybuilder.query(sqlitedatabase, as, null, null, null, null, s);
            while (cursor.moveToNext())
            {
                AccountEntry accountentry = new AccountEntry();
                accountentry.setAutoLogin(cursor.getInt(cursor.getColumnIndex("autologin")));
                accountentry.setLastLogin(cursor.getInt(cursor.getColumnIndex("lastlogin")));
                accountentry.setPassword(SecureCodec.xorDecode(cursor.getString(cursor.getColumnIndex("password")), ""));
                accountentry.setId(cursor.getInt(cursor.getColumnIndex("")));
                accountentry.setBindedUcId(cursor.getString(cursor.getColumnIndex("bindeducid")));
                accountentry.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                arraylist.add(accountentry);
                FileLogger.debug("GameAccountUtil", (new StringBuilder()).append(accountentry.getUserName()).append(":").append(accountentry.getRememberPassword()).toString());
            }
        }
        catch (Exception exception)
        {
            FileLogger.logError("GameAccountUtil", exception.toString(), context);
            exception.printStackTrace();
        }
        finally
        {
            // The cursor is closed before the database that backs it.
            if (cursor != null)
            {
                cursor.close();
            }
            if (sqlitedatabase != null && sqlitedatabase.isOpen())
            {
                sqlitedatabase.close();
            }
        }
        return arraylist;
    }

    /**
     * The username check sits outside the try, so its IllegalArgumentException reaches the caller
     * before any database is opened. The result is true once insert returns without an exception,
     * and the row id l is only logged.
     */
    private boolean insertRecord(ContentValues contentvalues)
    {
        ContentValues contentvalues1;
        SQLiteDatabase sqlitedatabase = null;
        boolean flag = false;
        if (contentvalues != null)
        {
            contentvalues1 = new ContentValues(contentvalues);
        } else
        {
            contentvalues1 = new ContentValues();
        }
        // ContentValues.put with a null value still stores the key, so an entry whose user name is
        // null passes this check.
        if (!contentvalues1.containsKey("username"))
        {
            throw new IllegalArgumentException((new StringBuilder("null contents to insert exception :")).append(contentvalues).toString());
        }
        try
        {
            sqlitedatabase = helper.getWritableDatabase();
            long l = sqlitedatabase.insert("ucgamesdkgameaacount", null, contentvalues1);
            FileLogger.debug("GameAccountUtil", (new StringBuilder()).append("insert tables @").append(l).append(",new records").toString());
            flag = true;
        }
        catch (Exception exception)
        {
            FileLogger.logError("GameAccountUtil", exception.toString(), context);
            exception.printStackTrace();
        }
        finally
        {
            if (sqlitedatabase != null && sqlitedatabase.isOpen())
            {
                sqlitedatabase.close();
            }
        }
        return flag;
    }

    @Override
    public final ArrayList getAll()
    {
        // Returns all rows, most recent lastlogin first.
        return queryRecords(columns, "lastlogin DESC");
    }

    @Override
    public final boolean deleteById(int i)
    {
        // True only when at least one row was removed.
        return deleteRecords(String.valueOf(i)) > 0;
    }

    @Override
    public final boolean insert(AccountEntry accountentry)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("username", accountentry.getUserName());
        // Only an autologin value of exactly 1 keeps the encoded password. Any other value, such
        // as 2, is stored as 0 with an empty password.
        if (accountentry.getAutoLogin() == 1)
        {
            contentvalues.put("autologin", Integer.valueOf(1));
            contentvalues.put("password", SecureCodec.xorEncode(accountentry.getPassword(), ""));
        } else
        {
            contentvalues.put("autologin", Integer.valueOf(0));
            contentvalues.put("password", "");
        }
        // Stores the current time in milliseconds, which getAll uses to sort accounts.
        contentvalues.put("lastlogin", Long.valueOf(System.currentTimeMillis()));
        contentvalues.put("bindeducid", accountentry.getBindedUcId());
        return insertRecord(contentvalues);
    }

    @Override
    public final boolean update(AccountEntry accountentry)
    {
        // Rows are matched by user name and get a new lastlogin and password state. bindeducid is
        // left untouched. An empty user name would match every row, and the result is true when at
        // least one row changed.
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("lastlogin", Long.valueOf(System.currentTimeMillis()));
        if (accountentry.getAutoLogin() == 1)
        {
            contentvalues.put("autologin", Integer.valueOf(1));
            contentvalues.put("password", SecureCodec.xorEncode(accountentry.getPassword(), ""));
        } else
        {
            contentvalues.put("autologin", Integer.valueOf(0));
            contentvalues.put("password", "");
        }
        return updateRecords(accountentry.getUserName(), contentvalues) > 0;
    }

    /**
     * Projection passed by getAll; entries 1 to 5 name the username, password, lastlogin,
     * autologin and bindeducid columns.
     */
    private static final String columns[];
    /**
     * Created once in the constructor; each operation opens and closes its own handle from it.
     */
    private GameAccountOpenHelper helper;
    private Context context;
    private String dbName;

    static 
    {
        String as[] = new String[6];
        as[0] = "";
        as[1] = "username";
        as[2] = "password";
        as[3] = "lastlogin";
        as[4] = "autologin";
        as[5] = "bindeducid";
        columns = as;
    }
}
