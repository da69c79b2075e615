/*
 * Reads and writes a few typed values in one SharedPreferences file, opened lazily from the first
 * Context passed in and then cached in the static prefs field for all later calls. Each getter and
 * setter pair shares a fixed key string, and getters return 0 or null when nothing is stored.
 * Setters are synchronized and commit each change synchronously, while getters are not
 * synchronized.
 */
package cn.uc.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** 访问SharedPreferences */
public final class PreferenceStore {

    /**
     * Public and shared by every method; once it is set, the Context arguments of later calls go
     * unused.
     */
    public static SharedPreferences prefs = null;
    
    /**
     * Read only inside initPrefs, so changing it after the first access has no effect on the
     * already opened preferences.
     */
    public static int prefsMode = Context.MODE_PRIVATE;
    
    public static long getCmwapDownloadAuth(Context context) {
    	final String key = "cn.uc.gamesdk.cmwapdownloadauthentication";
    	if (prefs == null) {
    		initPrefs(context);
    	}
    	
    	// Gives 0 when the key was never written.
    	return null != prefs ? prefs.getLong(key, 0) : 0;
    }
    
    public static String getCardTypeDetail(Context context, int typeIndex) {
    	// The index is appended to the key, so typeIndex 3 uses the key ending in ".3", and each
    	// index holds its own value.
    	final String key = "cn.uc.gamesdk.cardtypedetail." 
							+ String.valueOf(typeIndex);
    	if (prefs == null) {
    		initPrefs(context);
    	}
    	
    	return null != prefs ? prefs.getString(key, null) : null;
    }
    
    public static synchronized void setCmwapDownloadAuth(Context context, long value) {
        final String key = "cn.uc.gamesdk.cmwapdownloadauthentication";
        if (prefs == null) {
            initPrefs(context);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // commit writes to storage before returning; its boolean result is ignored here and in the
        // other setters.
        editor.commit();
    }

    public static synchronized void setCmwapLoginInfo(Context context, String value) {
        final String key = "cn.uc.gamesdk.cmwapcharge.logininfo";
        if (prefs == null) {
            initPrefs(context);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static synchronized void setCardTypeDetail(Context context, String value, int typeIndex) {
        final String key = "cn.uc.gamesdk.cardtypedetail." 
							+ String.valueOf(typeIndex);
    	if (prefs == null) {
    		initPrefs(context);
    	}
    	
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static String getCmwapLoginInfo(Context context) {
    	final String key = "cn.uc.gamesdk.cmwapcharge.logininfo";
    	if (prefs == null) {
    		initPrefs(context);
    	}
    	
    	return null != prefs ? prefs.getString(key, null) : null;
    }

    public static synchronized void setUserAccountType(Context context, int value) {
        final String key = "cn.uc.gamesdk.useraccounttype";
        if (prefs == null) {
            initPrefs(context);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static synchronized void setSi(Context context, String value) {
        final String key = "cn.uc.gamesdk.si";
        if (prefs == null) {
            initPrefs(context);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getSi(Context context) {
        final String key = "cn.uc.gamesdk.si";
        if (prefs == null) {
            initPrefs(context);
        }

        return null != prefs ? prefs.getString(key, null) : null;
    }

    public static int getUserAccountType(Context context) {
        final String key = "cn.uc.gamesdk.useraccounttype";
        if (prefs == null) {
            initPrefs(context);
        }

        return null != prefs ? prefs.getInt(key, 0) : 0;
    }

    /**
     * Synchronized, with a second null check, so concurrent first calls open the file only once; a
     * null context here throws NullPointerException.
     */
    private static synchronized void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("cn.uc.gamesdk.pref",
                    prefsMode);
        }
    }
}
