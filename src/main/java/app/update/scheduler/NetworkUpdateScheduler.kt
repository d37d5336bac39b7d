/*
 * Reports whether SdkLauncher says it runs in debug mode, asking afresh on every call.
 */
package app.update.scheduler

import core.manager.SdkLauncher

/** Whether the app runs as a debug build: the core SDK was launched with its logging on. */
object NetworkUpdateScheduler {
    fun isDebugEnabled(): Boolean = SdkLauncher.isDebug()
}
