/*
 * Reads the version, meta-data, device ids and resource ids through the package manager and
 * resources, and creates the folders under external storage where the game keeps its files. Every
 * lookup that can fail returns a default (0, null, 1, an empty string or R.drawable.a) instead of
 * throwing, so callers must check what they get back.
 */
package com.quamevo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.quamevo.android.R;
import com.quamevo.constants.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Facts about the device and the installed package, and the game's folders on external storage.
 */
public class AndroidUtil {

	/** R$drawable.a: the id callers read as "no such resource". */
	private static final int RESOURCE_NOT_FOUND = R.drawable.a;

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// A missing package gives 0, which looks the same as a real versionCode of 0.
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? null : info.versionName;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 fetch only the basic package fields, which is all versionCode and
			// versionName need.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Bundle getMetaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The channel the package was published to, from the application meta-data under key. */
	public static String getChannel(Context context, String key) {
		Bundle metaData = getMetaData(context);
		// String.valueOf turns a non-string value into text as well: numeric meta-data 1001 comes
		// back as "1001".
		return metaData == null || metaData.get(key) == null ? null : String.valueOf(metaData.get(key));
	}

	/** The database version from the application meta-data under key; 1 when it is absent. */
	public static int getDBVersion(Context context, String key) {
		Bundle metaData = getMetaData(context);
		// Bundle.getInt also returns the default 1 when the key holds a value that is not an int,
		// such as a string.
		return metaData == null ? 1 : metaData.getInt(key, 1);
	}

	/** "deviceId" and "phoneNum" of this device; the device id falls back to ANDROID_ID. */
	public static HashMap<String, String> getLocalInfo(Context context) {
		HashMap<String, String> info = new HashMap<String, String>();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = null;
		String phoneNum = null;
		// Without the phone-state permission the first read throws; the catch then leaves both
		// values null, including phoneNum.
		try {
			deviceId = telephony.getDeviceId();
			phoneNum = telephony.getLine1Number();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (deviceId == null) {
			// ANDROID_ID is used only when the telephony id is null, whether because no id was
			// available or because the permission was missing.
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// Absent values become empty strings, so the map always holds both keys and never a null
		// value.
		info.put("deviceId", deviceId == null ? "" : deviceId);
		info.put("phoneNum", phoneNum == null ? "" : phoneNum);
		return info;
	}

	/** The game's folder on external storage, made when missing; null when no storage is mounted. */
	public static String getGameSDCardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), Constant.GAME_NAME);
		// If mkdirs fails, the result is null, just as it is when no storage is mounted, so
		// callers need only one check.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		return dir.getAbsolutePath();
	}

	/** The folder of downloaded images inside the game's folder; null without storage. */
	public static String getGameResourcePath() {
		String gamePath = getGameSDCardPath();
		if (gamePath == null) {
			return null;
		}
		File dir = new File(gamePath, "resource");
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		return dir.getAbsolutePath();
	}

	/** Writes map as an XML properties file in the game's folder. */
	public static void savePropertiesFile(Map<String, String> map, String fileName, String comment, String encoding) {
		String gamePath = getGameSDCardPath();
		if (gamePath == null) {
			return;
		}
		Properties properties = new Properties();
		properties.putAll(map);
		OutputStream out = null;
		try {
			// FileOutputStream truncates an existing file, so each save replaces the whole file
			// rather than merging into it.
			out = new FileOutputStream(new File(gamePath, fileName));
			properties.storeToXML(out, comment, encoding);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** The view id named name, 0 when there is none. */
	public static int getRidByString(String name) {
		try {
			// Reads the static int field of that name from the nested R$id class by reflection; an
			// unknown name, or any other reflection failure, gives 0.
			return Class.forName(R.class.getName() + "$id").getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	public static int getDrawableResourceIdFromName(Context context, String name) {
		// getIdentifier returns 0 when no drawable has that name, and that 0 is replaced with
		// R.drawable.a.
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? RESOURCE_NOT_FOUND : id;
	}

	/** A drawable of that name, else a raw resource of that name, else R$drawable.a. */
	public static int getDrawableOrRawResourceIdFromName(Context context, String name) {
		int id = getDrawableResourceIdFromName(context, name);
		// The raw lookup runs only when the drawable lookup returned R.drawable.a, so the name "a"
		// itself resolves to the drawable and never reaches the raw lookup.
		if (id == RESOURCE_NOT_FOUND) {
			id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		}
		return id == 0 ? RESOURCE_NOT_FOUND : id;
	}
}
