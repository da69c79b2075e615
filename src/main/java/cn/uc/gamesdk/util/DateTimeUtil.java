/*
 * Static helpers that wrap SimpleDateFormat and DecimalFormat to turn the current time, dates and
 * floats into strings, and to parse date strings back into Date objects.
 */
package cn.uc.gamesdk.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 日期时间及数字格式化工具函数 */
public final class DateTimeUtil {

    /**
     * 输出当前时间
     * 
     * @return 当前时间的字符串
     */
    public static String formatNow() {
        // A new formatter per call, here and in the methods below, keeps SimpleDateFormat, which
        // is not thread-safe, from being shared between callers.
        SimpleDateFormat format = new SimpleDateFormat("");
        Date now = new Date(System.currentTimeMillis());
        return format.format(now);
    }

    /**
     * 格式化float型数据
     * 
     * @param number
     *            数值
     * @return 字符串
     */
    public static String formatFloat(final float number) {
        // "#0.##" keeps at least one integer digit and at most two decimals and drops trailing
        // zeros: 3.14159 gives "3.14", 2.0 gives "2" and 0.5 gives "0.5".
        DecimalFormat df = new DecimalFormat("#0.##");
        return df.format(number);
    }

    /**
     * 将Date数据格式化为字符串
     * 
     * @param date
     *            要格式化的日期Date
     * @param pattern
     *            想要的日期格式，比如yyyy-MM-dd
     * @return 字符串形式的日期
     */
    public static String formatDate(final Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 将日期字符串转化为Date类型的数据
     * 
     * @param date
     *            要转化的日期字符串
     * @param pattern
     *            日期字符串的格式, 比如yyyy-MM-dd
     * @return Date形式的日期
     */
    public static Date parseDate(final String date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // Stays null when parsing throws; the error is only logged, so callers must check for a
        // null result.
        Date col_time = null;
        try {
            col_time = dateFormat.parse(date);
        } catch (ParseException e1) {
            FileLogger.warn("DateTimeUtil", e1.toString());
            e1.printStackTrace();
        }
    
        return col_time;
    }

}
