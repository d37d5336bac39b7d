package app.logging3

import app.base.lib.core.log.vlog.VLog

/**
 * Every logger from getLogger is scoped to the same TAG.
 */
object VideoMoneyLog {
    const val TAG = "video_money::"

    fun getLogger(): VLog.Logger {
        return VLog.scoped(TAG)
    }
}
