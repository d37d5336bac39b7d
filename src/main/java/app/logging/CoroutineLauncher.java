/*
 * Switches xlog's console logging on when debugMode is true and off when it is false.
 */
package app.logging;

import android.content.Context;

import com.tencent.mars.xlog.Log;

/**
 * Sets up xlog for LogManager.initXlog: console output in debug builds only.
 */
class CoroutineLauncher {
    static void initialize(Context context, String logFolder, boolean debugMode) {
        Log.setConsoleLogOpen(debugMode);
    }
}
