/*
 * Holds two process-wide static strings, the host address and the debug host, behind plain getters
 * and setters. resolveHostAddress only computes a host and does not store it, so hostAddress stays
 * null until setHostAddress is called.
 */
package cn.uc.gamesdk.config;

import android.content.Context;

public final class HostConfig
{

    private static String hostAddress;
    private static String debugHost;

    public static String getDebugHost()
    {
        return debugHost;
    }

    // A host from the application meta-data wins over the built-in release/test hosts.
    public static String resolveHostAddress(boolean flag, Context context)
    {
        String s;
        try
        {
            // Flag 128 is PackageManager.GET_META_DATA. A missing package or a null metaData
            // bundle throws here and is treated like an absent value.
            s = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("ucsdk_debug_host_addr");
        }
        catch (Exception exception)
        {
            s = "";
        }
        if (s == null || s.length() <= 0)
        {
            // With no meta-data value, flag false selects the first built-in host and flag true
            // the second.
            if (!flag)
            {
                s = "http://sdk.platform.example/cs/data/host/";
            } else
            {
                s = "http://sdk.test2.platform.example/cs/data/host/";
            }
        }
        return s;
    }

    public static void setDebugHost(String s)
    {
        debugHost = s;
    }

    public static String getHostAddress()
    {
        return hostAddress;
    }

    public static void setHostAddress(String s)
    {
        hostAddress = s;
    }

}
