package app.update.scheduler

import android.content.pm.ApplicationInfo
import app.fragment.router.AppContext

object NetworkUpdateScheduler {
    /** True when the installed app is a debuggable build. */
    fun isDebugEnabled(): Boolean =
        (AppContext.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
