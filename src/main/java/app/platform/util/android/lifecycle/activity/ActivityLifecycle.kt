/*
 * Decides whether the app is in the foreground from the process importance that ActivityManager
 * reports.
 */
package app.platform.util.android.lifecycle.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** The app process's lifecycle state. */
object ActivityLifecycle {
    /** True when this app's process is the one in the foreground. */
    fun isForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list, or no entry for this pid, returns false; a visible but not
        // foreground importance also gives false.
        val own = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() } ?: return false
        return own.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
