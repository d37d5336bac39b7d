// Stand-in for Tencent Mars xlog (native, not served): only the members this project calls.
// Messages go to android.util.Log at or above the set level.
package com.tencent.mars.xlog;

public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static int level = LEVEL_VERBOSE;
    private static boolean consoleOpen = true;

    public static void setLevel(int newLevel, boolean jni) {
        // The jni flag is ignored; only this class's level is set.
        level = newLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    private static boolean on(int at) {
        return consoleOpen && at >= level;
    }

    private static String format(String format, Object... args) {
        // With no arguments the format comes back unformatted, so a %% stays doubled; the library
        // runs String.format whenever the array is not null.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void v(String tag, String msg) {
        if (on(LEVEL_VERBOSE)) android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (on(LEVEL_DEBUG)) android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        if (on(LEVEL_DEBUG)) android.util.Log.d(tag, format(format, args));
    }

    public static void i(String tag, String msg) {
        if (on(LEVEL_INFO)) android.util.Log.i(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        if (on(LEVEL_INFO)) android.util.Log.i(tag, format(format, args));
    }

    public static void w(String tag, String msg) {
        if (on(LEVEL_WARNING)) android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (on(LEVEL_ERROR)) android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String format, Object... args) {
        if (on(LEVEL_ERROR)) android.util.Log.e(tag, format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (on(LEVEL_ERROR)) android.util.Log.e(tag, format(format, args), tr);
    }
}
