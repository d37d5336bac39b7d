// Stand-in for the kinetic core SDK's parameter utilities (vendor SDK with native code, not
// served). It answers from local state only: the package, app name and version come from the
// installed app; the buy channels are the ones the core stored; ids that only the vendor's server
// or native code can give (app id/key, project id, lsn, OAID, IMEI, channel) are empty strings.
package com.brilavan.core.kinetic.common.param;

import android.content.Context;
import android.content.pm.PackageInfo;

import sdk.main.kit.common.util.OpenPackData;

public class Utils {
    private static volatile Context context;
    private static volatile int debugLog;

    /** 1 turns the parameter utilities' debug log on, 0 off. */
    public static void setDB(int on) {
        debugLog = on;
    }

    public static int getDB() {
        return debugLog;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context set by the core (null before the core is attached). */
    public static Context getContext() {
        return context;
    }

    public static String getBuyChannel() {
        return OpenPackData.getString("buy_channel_key", "");
    }

    public static String getBuyChannel2() {
        return OpenPackData.getString("buy_channel_key_2", "");
    }

    /** The paid-attribution id: none is known locally. */
    public static String getNormalBuyID() {
        return "";
    }

    /** The native core sets the second buy channel later from its server; nothing to do locally. */
    public static void delaySetBuyChannel2() {
    }

    public static String getChannel() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static String get_lsn() {
        return "";
    }

    public static String get_c_lsn() {
        return "";
    }

    public static String get_appid() {
        return "";
    }

    public static String get_appkey() {
        return "";
    }

    public static String get_prjid() {
        return "";
    }

    public static String get_package_name() {
        Context ctx = context;
        return ctx == null ? "" : ctx.getPackageName();
    }

    public static String get_appname() {
        Context ctx = context;
        if (ctx == null) {
            return "";
        }
        CharSequence label = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String get_app_ver() {
        Context ctx = context;
        if (ctx == null) {
            return "";
        }
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
