/*
 * Reads the line number through TelephonyManager, and any exception is turned into null.
 */
package cn.uc.gamesdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device facts for the error log.
 */
public final class DeviceInfo {
    /** The phone number of the SIM, or null when it is unknown or may not be read. */
    public static String getMobileNum(Context context) {
        try {
            // The system can also return null or an empty string without throwing, so callers must
            // handle both.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }
}
