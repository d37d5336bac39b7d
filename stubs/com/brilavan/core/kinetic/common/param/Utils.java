// Stand-in for the kinetic core SDK's parameter utilities (vendor SDK with native code, not
// served). It answers from local state only: the package, app name and version come from the
// installed app; the buy channel (the paid attribution that the vendor's server gives) is the
// setting app.buyChannel (a system property, empty when unset), else the one the core stored; ids
// that only the vendor's server or native code can give (app id/key, project id, lsn, OAID, IMEI,
// channel) are empty strings.
package com.brilavan.core.kinetic.common.param;

import android.content.Context;
import android.content.pm.PackageInfo;

import core.manager.CoreManager;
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

    /** The setting app.buyChannel: the attribution this install answers with (empty when unset). */
    public static String buyChannelSetting() {
        return System.getProperty("app.buyChannel", "");
    }

    public static String getBuyChannel() {
        String channel = buyChannelSetting();
        return channel.isEmpty() ? OpenPackData.getString("buy_channel_key", "") : channel;
    }

    public static String getBuyChannel2() {
        String channel = buyChannelSetting();
        return channel.isEmpty() ? OpenPackData.getString("buy_channel_key_2", "") : channel;
    }

    /** The paid-attribution id: none is known locally. */
    public static String getNormalBuyID() {
        return "";
    }

    /** The native core sets the buy channels later from its server: here from the setting, if any. */
    public static void delaySetBuyChannel2() {
        String channel = buyChannelSetting();
        if (!channel.isEmpty()) {
            CoreManager.obtain().setBuyChannel(channel, channel, 0);
        }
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
