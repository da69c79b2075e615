/*
 * Stores user accounts, including access and refresh tokens, in a SQLite table, in one of two
 * modes chosen once in the constructor. In file mode (useFileDb true) the database is opened
 * directly by path on external storage, and the constructor creates the table itself. Otherwise
 * UserAccountOpenHelper manages the database. openDatabase and queryRecords branch on that flag,
 * and every operation opens, uses and closes its own handle. Errors are logged and reported as 0,
 * false or an empty list, while a missing username on insert throws.
 */
package cn.uc.gamesdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Environment;

import cn.uc.gamesdk.storage.store.AccountStore;
import cn.uc.gamesdk.model.AccountEntry;
import cn.uc.gamesdk.util.FileLogger;
import cn.uc.gamesdk.util.SecureCodec;

import java.io.File;
import java.util.ArrayList;

public final class UserAccountDb
    implements AccountStore
{

    public UserAccountDb(Context context1)
    {
        database = null;
        context = context1;
        dbPath = "";
        // The external storage directory may be null or not writable, for example when it is not
        // mounted, and then dbPath stays empty.
        File file = Environment.getExternalStorageDirectory();
        if (file != null && file.canWrite())
        {
            File file1 = new File((new StringBuilder()).append(file.getAbsolutePath()).append("").toString());
            boolean flag;
            // mkdirs runs only when the directory is missing; if it fails, dbPath is left empty.
            if (!file1.exists())
            {
                flag = file1.mkdirs();
            } else
            {
                flag = true;
            }
            if (flag)
            {
                dbPath = (new StringBuilder()).append(file.getAbsolutePath()).append("").toString();
            } else
            {
                dbPath = "";
            }
        } else
        {
            dbPath = "";
        }
        FileLogger.debug("DBUtil", (new StringBuilder()).append("DB Path:").append(dbPath).toString());
        // Without a usable external path the open helper manages the database instead.
        if (dbPath.equalsIgnoreCase("".toLowerCase()))
        {
            // Helper mode: the open helper creates the table on first use, so the version check
            // below is skipped.
            helper = new UserAccountOpenHelper(context, dbPath);
            useFileDb = false;
        } else
        {
            useFileDb = true;
            // openOrCreateDatabase creates the file when it does not exist, so later openDatabase
            // calls by path can find it.
            database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            if (database != null)
            {
                try
                {
                    // A new file reports version 0, so the table is created and the version is set
                    // to 1. The second branch runs only for a negative version, and any version
                    // above 0 leaves the table as it is.
                    if (database.getVersion() == 0)
                    {
                        createTable();
                    } else
                    if (database.getVersion() <= 0)
                    {
                        database.execSQL("DROP TABLE IF EXISTS ucgamesdktableuser");
                        createTable();
                    }
                }
                catch (Exception exception)
                {
                    FileLogger.logError("DBUtil", exception.toString(), context);
                    exception.printStackTrace();
                }
                finally
                {
                    // This handle serves only the setup; later operations open their own handles
                    // by path, so the database field is not reused after the constructor.
                    if (database != null && database.isOpen())
                    {
                        database.close();
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the number of rows deleted, or 0 if opening or deleting throws.
     */
    private int deleteRecords(String s)
    {
        int i = 0;
        SQLiteDatabase sqlitedatabase = null;
        try
        {
            sqlitedatabase = openDatabase();
            i = sqlitedatabase.delete("ucgamesdktableuser", "".concat(String.valueOf(s)), null);
            FileLogger.debug("DBUtil", (new StringBuilder()).append("delete records @").append(s).append(",records count:").append(i).toString());
        }
        catch (Exception exception)
        {
            FileLogger.logError("DBUtil", exception.toString(), context);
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
     * A non-empty s updates only rows with that username, while an empty s updates every row. A
     * null s throws inside the try and returns 0.
     */
    private int updateRecords(String s, ContentValues contentvalues)
    {
        int i = 0;
        SQLiteDatabase sqlitedatabase = null;
        ContentValues contentvalues1;
        if (contentvalues != null)
        {
            contentvalues1 = new ContentValues(contentvalues);
        } else
        {
            contentvalues1 = new ContentValues();
        }
        try
        {
            sqlitedatabase = openDatabase();
            if (s.length() > 0)
            {
                i = sqlitedatabase.update("ucgamesdktableuser", contentvalues1, "username=?", new String[] { s });
            } else
            {
                i = sqlitedatabase.update("ucgamesdktableuser", contentvalues1, null, null);
            }
            FileLogger.debug("DBUtil", (new StringBuilder()).append("update records @").append(s).append(",records count:").append(i).toString());
        }
        catch (Exception exception)
        {
            FileLogger.logError("DBUtil", exception.toString(), context);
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
     * Reads all rows in the given order into AccountEntry objects, token fields included. Rows
     * read before an exception are still returned.
     */
    private ArrayList queryRecords(String as[], String s)
    {
        SQLiteDatabase sqlitedatabase = null;
        ArrayList arraylist = new ArrayList();
        Cursor cursor = null;
        try
        {
            if (useFileDb)
            {
                // Flag 1 is SQLiteDatabase.OPEN_READONLY, so reads in file mode never take a
                // writable handle.
                sqlitedatabase = SQLiteDatabase.openDatabase(dbPath, null, 1);
            } else
            {
                sqlitedatabase = helper.getReadableDatabase();
            }
            SQLiteQueryBuilder sqlitequerybuilder = new SQLiteQueryBuilder();
            sqlitequerybuilder.setTables("ucgamesdktableuser");
            cursor = sqlitequerybuilder.query(sqlitedatabase, as, null, null, null, null, s);
            while (cursor.moveToNext())
            {
                AccountEntry accountentry = new AccountEntry();
                accountentry.setAccessToken(cursor.getString(cursor.getColumnIndex("accesstoken")));
                accountentry.setAutoLogin(cursor.getInt(cursor.getColumnIndex("autologin")));
                // The expiry is read with getLong, so values past the int range are kept.
                accountentry.setTokenExpiredTimeInSecs(cursor.getLong(cursor.getColumnIndex("tokenexpiredtimeinsecs")));
                accountentry.setLastLogin(cursor.getInt(cursor.getColumnIndex("lastlogin")));
                accountentry.setPassword(SecureCodec.xorDecode(cursor.getString(cursor.getColumnIndex("password")), ""));
                accountentry.setRefreshToken(cursor.getString(cursor.getColumnIndex("refreshtoken")));
                accountentry.setId(cursor.getInt(cursor.getColumnIndex("")));
                accountentry.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                arraylist.add(accountentry);
                FileLogger.debug("DBUtil", (new StringBuilder()).append(accountentry.getUserName()).append(":").append(accountentry.getRememberPassword()).toString());
            }
        }
        catch (Exception exception)
        {
            FileLogger.logError("DBUtil", exception.toString(), context);
            exception.printStackTrace();
        }
        finally
        {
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
        // Checked outside the try, so the IllegalArgumentException reaches the caller before any
        // database is opened.
        if (!contentvalues1.containsKey("username"))
        {
            throw new IllegalArgumentException((new StringBuilder("null contents to insert exception :")).append(contentvalues).toString());
        }
        try
        {
            sqlitedatabase = openDatabase();
            long l = sqlitedatabase.insert("ucgamesdktableuser", null, contentvalues1);
            flag = true;
            FileLogger.debug("DBUtil", (new StringBuilder()).append("insert tables @").append(l).append(",new records").toString());
        }
        catch (Exception exception)
        {
            FileLogger.logError("DBUtil", exception.toString(), context);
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

    /**
     * Needs the database field to be open. Setting version 1 lets the next construction see a
     * non-zero version and skip creation.
     */
    private void createTable()
    {
        database.execSQL("CREATE TABLE ucgamesdktableuser (_id INTEGER PRIMARY KEY, username TEXT,password TEXT,accesstoken TEXT,refreshtoken TEXT,lastlogin INTEGER,autologin INTEGER,tokenexpiredtimeinsecs INTEGER);");
        database.setVersion(1);
    }

    /**
     * Flag 0 is SQLiteDatabase.OPEN_READWRITE, which does not create a missing file. Each call
     * returns a new handle that the caller must close.
     */
    private SQLiteDatabase openDatabase()
    {
        if (useFileDb)
        {
            return SQLiteDatabase.openDatabase(dbPath, null, 0);
        } else
        {
            return helper.getWritableDatabase();
        }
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
        // The password is kept, encoded, when rememberPassword is 1 or else when autologin is 1,
        // and is stored empty otherwise. The token columns are not written here, so a new row
        // leaves them NULL.
        if (accountentry.getRememberPassword() == 1)
        {
            contentvalues.put("password", SecureCodec.xorEncode(accountentry.getPassword(), ""));
        } else
        if (accountentry.getAutoLogin() == 1)
        {
            contentvalues.put("password", SecureCodec.xorEncode(accountentry.getPassword(), ""));
        } else
        {
            contentvalues.put("password", "");
        }
        // Unlike the game account store, autologin is stored exactly as given, not folded to 0 or
        // 1.
        contentvalues.put("autologin", Integer.valueOf(accountentry.getAutoLogin()));
        contentvalues.put("lastlogin", Long.valueOf(System.currentTimeMillis()));
        return insertRecord(contentvalues);
    }

    @Override
    public final boolean update(AccountEntry accountentry)
    {
        // With rememberPassword 0, the password is kept only for autologin 1 and cleared
        // otherwise. With any other rememberPassword, a null password leaves the column unchanged.
        // For example, remember 1, password null and autologin 0 changes only lastlogin and
        // autologin.
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("lastlogin", Long.valueOf(System.currentTimeMillis()));
        if (accountentry.getRememberPassword() == 0)
        {
            if (accountentry.getAutoLogin() == 1)
            {
                contentvalues.put("password", SecureCodec.xorEncode(accountentry.getPassword(), ""));
            } else
            {
                contentvalues.put("password", "");
            }
        } else
        if (accountentry.getPassword() != null)
        {
            contentvalues.put("password", SecureCodec.xorEncode(accountentry.getPassword(), ""));
        }
        contentvalues.put("autologin", Integer.valueOf(accountentry.getAutoLogin()));
        // The result is true when at least one row with that username changed; tokens are not
        // touched by this method.
        return updateRecords(accountentry.getUserName(), contentvalues) > 0;
    }

    /**
     * Projection passed by getAll; entries 1 to 7 name the data columns in the order the table
     * declares them.
     */
    private static final String columns[];
    private UserAccountOpenHelper helper;
    private Context context;
    private SQLiteDatabase database;
    private String dbPath;
    /**
     * Decided once in the constructor; it picks direct path access (true) or the open helper
     * (false) for every later call.
     */
    private boolean useFileDb;

    static 
    {
        String as[] = new String[8];
        as[0] = "";
        as[1] = "username";
        as[2] = "password";
        as[3] = "accesstoken";
        as[4] = "refreshtoken";
        as[5] = "lastlogin";
        as[6] = "autologin";
        as[7] = "tokenexpiredtimeinsecs";
        columns = as;
    }
}
