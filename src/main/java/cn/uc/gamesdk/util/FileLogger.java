/*
 * Writes log messages to Android's Log and appends them to per-level files under external storage,
 * gated by a static log level. Every public entry point first runs a one-time cleanup that deletes
 * files in each level's directory whose date prefix is not among the last seven days. warn and
 * debug write only when the configured level's ordinal is high enough. logError always writes: the
 * raw message goes to the DEBUG file, and a report with device and network details, gathered
 * through DeviceInfo and ConnectivityStatus, goes to the ERROR file.
 */
package cn.uc.gamesdk.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cn.uc.gamesdk.LogLevel;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileLogger {
    /** 默认的日志等级 */
    private static LogLevel logLevel = LogLevel.ERROR;
    /**
     * Guards initLogCleanup and is set only after all three directories have been swept, so later
     * calls in the same process skip the cleanup.
     */
    public static boolean initialized = false;

    /**
     * Maps a level ordinal to the path piece appended to the external storage root; WARN and DEBUG
     * have their own branches, and every other ordinal, ERROR included, shares the last one.
     */
    private static String getLogSuffix(int level) {
        if (level == LogLevel.WARN.ordinal()) {
            return "";
        } else if (level == LogLevel.DEBUG.ordinal()) {
            return "";
        }
        
        return "";
    }
    
    // 首次调用时删除最近7天以外的日志文件
    private static void initLogCleanup() {
        if (!initialized) {
            Calendar c = Calendar.getInstance();

            ArrayList<String> validDates = new ArrayList<String>();
            // Collects seven dates, today and the six days before it, by stepping the same
            // Calendar back one day each pass.
            validDates.add(DateTimeUtil.formatDate(c.getTime(), "")); 
            for (int i = 0; i < 6; i++) {
                c.add(Calendar.DATE, -1);
                validDates.add(DateTimeUtil.formatDate(c.getTime(), ""));
            }
            
            deleteStaleLogs(LogLevel.WARN.ordinal(), validDates);
            deleteStaleLogs(LogLevel.ERROR.ordinal(), validDates);
            deleteStaleLogs(LogLevel.DEBUG.ordinal(), validDates);
            
            initialized = true;
        }
    }
    
    /**
     * Does nothing when external storage is not writable or the level directory is missing. Only
     * the first 8 characters of each file name are compared with the kept dates, so the hour
     * digits of hourly file names are ignored and a day's files are kept or deleted together.
     */
    private static void deleteStaleLogs(int levelIdx, ArrayList<String> validDates) {
        File f = Environment.getExternalStorageDirectory();
        if (null != f && f.canWrite()) {
            File dir = new File(f.getAbsolutePath() + getLogSuffix(levelIdx));
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file : files) {
                    if (null != file) {
                        String name = file.getName();
                        if (name.length() > 8) {
                            name = name.substring(0, 8);
                        }
                        if (!validDates.contains(name)) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置日志级别开关
     * 
     * @param level
     *            日志等级
     */
    public static void setLogLevel(final LogLevel level) {
        // Takes effect on the next warn or debug call; logError ignores the level.
        logLevel = level;
    }

    /**
     * 将从Java代码中收集的数据记录到日志文件上
     * 
     * @param message
     *            收集的数据信息
     * @param levelIdx
     *            日志级别
     */
    private static void writeLogFile(String message, int levelIdx) {
        File f = Environment.getExternalStorageDirectory();
        if (null != f && f.canWrite()) {
            File dir = new File(f.getAbsolutePath() + getLogSuffix(levelIdx));
            if (!dir.exists()) {
                // Creates the directory on the first write; its result is not checked, so a
                // failure shows up only as an ignored open error below.
                dir.mkdir();
            }
            // Hour precision in the name starts a new file each hour: a WARN entry at 14:30 goes
            // to a file named <yyyyMMdd>14_warnlog.txt, and one at 15:05 goes to the next file.
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHH");
            String currentDate = sf.format(new Date(System.currentTimeMillis()));

            /**
             * 文件命名格式 yyyyMMddHH_[warn | debug | error]log.txt
             */
            final String fs = f.getAbsolutePath() + getLogSuffix(levelIdx)
                    + "/"
                    + currentDate
                    + "_"
                    + (levelIdx == LogLevel.WARN.ordinal() ? "warn"
                            : (levelIdx == LogLevel.DEBUG.ordinal() ? "debug"
                                    : "error")) + "log.txt";
            StringBuffer errorMessage = new StringBuffer();

            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(fs, "");
                errorMessage.append(DateTimeUtil.formatNow() + ":").append(
                        message + "\r\n");
                // Seeking to the current length appends the entry instead of overwriting earlier
                // ones.
                raf.seek(raf.length());
                // writeUTF stores a two-byte length before the modified UTF-8 bytes, so each entry
                // is length-prefixed rather than plain text. Entries over 65535 encoded bytes
                // throw and are dropped by the empty catch.
                raf.writeUTF(errorMessage.toString());
            } catch (Exception e) {
            } finally {
                if (null != raf) {
                    try {
                        raf.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 收集warn信息
     * 
     * @param className
     *            String
     * @param classDesc
     *            String
     */
    public static void warn(String className, String classDesc) {
        initLogCleanup();
        // Compares enum ordinals, so which levels pass depends on LogLevel's declaration order.
        if (logLevel.ordinal() >= LogLevel.WARN.ordinal()) {
            Log.w(className, classDesc);
            writeLogFile(classDesc, LogLevel.WARN.ordinal());
        }
    }

    /**
     * 收集错误信息
     * 
     * @param errorSource
     *            String
     * @param message
     *            String
     * @param context
     *            Context
     */
    public static void logError(String errorSource, String message, Context context) {
        initLogCleanup();

        // No level check here: errors always reach Log.e and both the DEBUG and the ERROR files.
        Log.e(errorSource, message);
        
        writeLogFile(message, LogLevel.DEBUG.ordinal());

        StringBuffer errorMessage = new StringBuffer();

        errorMessage.append("start New Error Log @" + DateTimeUtil.formatNow()
                + "\r\n");
        errorMessage.append("Phone Info:" + "\r\n");
        errorMessage.append("Mobile Num: "
                + (DeviceInfo.getMobileNum(context) != null ? DeviceInfo
                .getMobileNum(context) : "\r\n"));
        errorMessage.append("Product Model: " + Build.MODEL + "\r\n");
        errorMessage.append("SDK API:" + Build.VERSION.SDK + "\r\n");
        errorMessage.append("SDK Release Version:" + Build.VERSION.RELEASE
                + "\r\n");
        errorMessage.append("Network Info:" + "\r\n");

        String netType = "Unknown status";
        // Classifies the network again, which also resets ConnectivityStatus's shared proxyFlag
        // and logs through warn.
        switch (ConnectivityStatus.getConnectionType(context)) {
        case ConnectivityStatus.NO_NET:
            netType = "no connectivity";
            break;
        case ConnectivityStatus.WIFI:
            netType = "wifi";
            break;
        case ConnectivityStatus.CMNET:
            netType = "cmnet";
            break;
        case ConnectivityStatus.PROXY_WAP:
            netType = "";
            break;
        case ConnectivityStatus.OTHER_WAP:
            netType = "other wap";
            break;
        // Any code not listed above keeps "Unknown status".
        default:
            break;
        }

        errorMessage.append("Network Connectability:" + netType + "\r\n");

        errorMessage.append("Trace Message:" + "\r\n");
        errorMessage.append(message).append("\n");

        // The whole report, which ends with the raw message again, goes to the ERROR directory as
        // one entry.
        writeLogFile(errorMessage.toString(), LogLevel.ERROR.ordinal());
    }

    /**
     * 收集debug信息
     * 
     * @param className
     *            String
     * @param classDesc
     *            String
     */
    public static void debug(String className, String classDesc) {
        initLogCleanup();
        if (logLevel.ordinal() >= LogLevel.DEBUG.ordinal()) {
            Log.d(className, classDesc);
            writeLogFile(classDesc, LogLevel.DEBUG.ordinal());
        }
    }
}
