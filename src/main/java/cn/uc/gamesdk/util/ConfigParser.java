/*
 * Splits text into lines and turns each line that holds a colon into one map entry, reading until
 * the reader reports end of input, and returns the result as a raw HashMap.
 */
package cn.uc.gamesdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

/**
 * 将每行为"key:value"格式的文本解析为HashMap
 */
public final class ConfigParser {
    public static HashMap parse(String raw) {
        HashMap map = new HashMap();
        StringReader strReader = new StringReader(raw);
        BufferedReader bufReader = new BufferedReader(strReader);
        String line = null;
        do {
            try {
                line = bufReader.readLine();
                if (null != line) {
                    // Limit 2 splits on the first colon only, so "a:b:c" gives key "a" and value
                    // "b:c"; lines without any colon are skipped.
                    String[] tmp = line.split(":", 2);
                    if (tmp.length == 2) {
                        // Only the value is trimmed, the key keeps its spaces, and a repeated key
                        // overwrites the value stored for it earlier.
                        map.put(tmp[0], tmp[1].trim().replace("", "&"));
                        FileLogger.debug("CmWapChargeHandler", tmp[0] + ":"
                                + tmp[1]);
                    }
                }
            } catch (IOException e) {
                FileLogger.warn("CmWapChargeHandler", e.toString());
                e.printStackTrace();
            }
        } while (null != line);

        return map;
    }
}
