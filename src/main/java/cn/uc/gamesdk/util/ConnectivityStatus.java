/*
 * Classifies the device's current network into one of the int codes below, using
 * ConnectivityManager, the extra info (APN text) of the active network and the system default
 * proxy. getActiveNetwork supplies the network for both public lookups, and it falls back to the
 * first connected network when the reported active one is missing or disconnected.
 * getConnectionType also records in the static proxyFlag whether its result was PROXY_WAP, and
 * isWapConnected reads that flag right after calling it. getNetworkExtraInfo clears the same flag,
 * so it shares that state.
 */
package cn.uc.gamesdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import org.apache.http.HttpHost;

public final class ConnectivityStatus {
    /**
     * Values are not in declaration order, since CMNET is 2 and PROXY_WAP is 3; FileLogger
     * switches on them, so they must stay distinct. NO_NET is returned only when no network info
     * is found at all.
     */
    public static final int NO_NET = 0;

    /** wifi网 */
    public static final int WIFI = 1;

    /** 需要代理的wap网 */
    public static final int PROXY_WAP = 3;

    /** cmnet网 */
    public static final int CMNET = 2;

    /** 其他wap网 */
    public static final int OTHER_WAP = 4;

    private static boolean wapFlag = false;

    /**
     * Set true only on the PROXY_WAP path of getConnectionType; each call to getConnectionType or
     * getNetworkExtraInfo first resets it to false, so it reflects the latest classification.
     */
    private static boolean proxyFlag = false;

    /**
     * Runs a fresh classification only for its effect on proxyFlag and discards the returned code,
     * so the result is true exactly when getConnectionType returns PROXY_WAP.
     */
    public static boolean isWapConnected(final Context context) {
        getConnectionType(context);
        return proxyFlag;
    }

    /**
     * Returns "" with no network, "WIFI" for Wi-Fi and every non-mobile type, and for mobile the
     * trimmed, upper-cased extra info, e.g. " cmnet " becomes "CMNET"; a null extra becomes "".
     */
    public static String getNetworkExtraInfo(final Context context) {
        NetworkInfo active = getActiveNetwork(context);
        String extra;
        // This method never sets the flag but still clears it, so calling it between
        // getConnectionType and a read of proxyFlag loses a PROXY_WAP result.
        proxyFlag = false;

        if (active == null) {
            return "";
        } else {
            int curr_type = active.getType();
            extra = active.getExtraInfo();
            if (extra == null) {
                extra = "";
            } else {
                extra = extra.trim().toUpperCase();
            }
            if (curr_type == ConnectivityManager.TYPE_WIFI) {
                extra = "WIFI";
            } else if (curr_type == ConnectivityManager.TYPE_MOBILE) {

            } else {
                extra = "WIFI";
            }
        }
        return extra;
    }

    /**
     * Wi-Fi yields WIFI (1), and any type other than Wi-Fi or mobile also yields WIFI; mobile
     * types are split into CMNET, PROXY_WAP or OTHER_WAP from the lower-cased APN text and the
     * system proxy.
     */
    public static int getConnectionType(final Context context) {
        NetworkInfo active = getActiveNetwork(context);
        proxyFlag = false;

        if (active == null) {
            return NO_NET;
        } else {
            int curr_type = active.getType();
            final String extra = active.getExtraInfo();
            String lowerCaseExtra = "";
            if (extra == null) {
                lowerCaseExtra = "";
            } else {
                // Lower-casing makes the substring checks below case-insensitive, so "CMNET"
                // matches "cmnet".
                lowerCaseExtra = extra.trim().toLowerCase();
            }

            if (curr_type == ConnectivityManager.TYPE_WIFI) {
                FileLogger.warn("ConnectivityStatus", "WIFI");
                wapFlag = false;
                return WIFI;
            } else if (curr_type == ConnectivityManager.TYPE_MOBILE) {

                // APN不含wap标识时，根据系统代理判断网络类型
                if (!lowerCaseExtra.contains("")
                        && !lowerCaseExtra.contains("uniwap")
                        && !lowerCaseExtra.contains("") && !lowerCaseExtra
                        .contains("ctwap")) {
                    // Reached only when the APN text lacks the listed wap markers; the system
                    // default proxy then decides between direct and wap handling.
                    HttpHost proxy = null;

                    ConnectivityManager cm = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Queries the manager again instead of reusing active, so this check sees the
                    // network the system reports as active, which can differ from the fallback
                    // chosen by getActiveNetwork.
                    NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

                    if (activeNetInfo != null && activeNetInfo.isAvailable()
                            && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // A null host leaves proxy null; the port is used only when a host exists.
                        String proxyStr = Proxy.getDefaultHost();
                        int port = Proxy.getDefaultPort();

                        if (proxyStr != null) {
                            proxy = new HttpHost(proxyStr, port);
                        }
                    }

                    // No proxy, or an APN name of the direct-net kind, means the connection is
                    // treated as CMNET.
                    if (proxy == null
                            || (lowerCaseExtra.contains("cmnet")
                                    || lowerCaseExtra.contains("ctnet")
                                    || lowerCaseExtra.contains("uninet") || lowerCaseExtra
                                        .contains("")))

                    {

                        // Both paths return CMNET and differ only in their log message.
                        if (lowerCaseExtra.contains("cmnet")
                                || lowerCaseExtra.contains("ctnet")
                                || lowerCaseExtra.contains("#777")) {
                            FileLogger.warn("ConnectivityStatus", "CMNET");
                            wapFlag = false;

                            return CMNET;
                        }

                        FileLogger.warn("ConnectivityStatus",
                                "Unknow Mobile Type, Set CMNET");
                        wapFlag = false;
                        return CMNET;
                    }
                }

                FileLogger.warn("ConnectivityStatus", "");
                // Past this point the mobile connection is handled as wap, and proxyFlag separates
                // the proxied kind from the rest.
                wapFlag = true;

                if (lowerCaseExtra.contains("")) {

                    proxyFlag = true;
                    return PROXY_WAP;
                }

                proxyFlag = false;
                return OTHER_WAP;

            } else {
                // Network types other than Wi-Fi and mobile fall back to WIFI rather than to an
                // unknown code.
                FileLogger.warn("ConnectivityStatus", "Unknow Net Type, Set WIFI");
                wapFlag = false;

                return WIFI;
            }
        }
    }

    /**
     * Returns null when the context or the manager is missing. Otherwise it returns the reported
     * active network if that is connected, else the first connected entry of getAllNetworkInfo,
     * else the unconnected active info, which may itself be null.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            FileLogger.warn("ConnectivityStatus", "isQuickNet,context==null");
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            FileLogger.warn("ConnectivityStatus",
                    "isQuickNet,ConnectivityManager==null");
            return null;
        }

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        // A present but disconnected active network still triggers the scan; if the scan finds
        // nothing connected, that disconnected info is returned and callers classify it by its
        // type.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            FileLogger.warn("ConnectivityStatus",
                    "isQuickNet,activienetwork==null");
            NetworkInfo[] networklist = cm.getAllNetworkInfo();

            FileLogger.warn("ConnectivityStatus", "isQuickNet,allNetworks = "
                    + networklist);
            if (networklist != null)
                for (int i = 0; i < networklist.length; i++) {

                    if (networklist[i] != null) {
                        FileLogger.warn("ConnectivityStatus",
                                networklist[i].getExtraInfo() + ",,"
                                        + networklist[i].getTypeName()
                                        + ",,"
                                        + networklist[i].isConnected());
                        if (networklist[i].isConnected()) {
                            activeNetworkInfo = networklist[i];
                            FileLogger.warn("ConnectivityStatus",
                                    "in i++ is active network");
                            // Stops at the first connected entry, so array order decides between
                            // several connected networks.
                            break;
                        }
                    }

                }

        }
        return activeNetworkInfo;

    }
}
