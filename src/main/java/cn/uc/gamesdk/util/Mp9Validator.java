/*
 * Reports whether a byte array starts with the two byte values 0x6d and 0x39; null or shorter
 * arrays return false.
 */
package cn.uc.gamesdk.util;

public final class Mp9Validator {

    public static boolean hasMp9Header(byte[] data) {
        if (data == null || data.length < 2) {
            return false;
        }

        final char c1 = 0x6d;
        final char c2 = 0x39;

        if (data[0] == c1 && data[1] == c2) {
            return true;
        }
        return false;
    }
}
