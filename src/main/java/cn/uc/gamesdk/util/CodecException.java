/*
 * Checked exception type with a no-argument and a detail-message constructor, adding no state of
 * its own.
 */
package cn.uc.gamesdk.util;

public final class CodecException extends Exception {

    public CodecException() {
        super();
    }

    public CodecException(String detail) {
        super(detail);
    }

}
