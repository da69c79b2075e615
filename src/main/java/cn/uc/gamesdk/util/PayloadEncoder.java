/*
 * The Java platform must support UTF-8, so the catch only turns the checked exception into
 * CodecException for callers.
 */
package cn.uc.gamesdk.util;

import java.io.UnsupportedEncodingException;

/**
 * Turns key text into the bytes SecureCodec derives its keys from.
 */
public final class PayloadEncoder {
    public static byte[] encode(String text) throws CodecException {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CodecException(e.toString());
        }
    }
}
