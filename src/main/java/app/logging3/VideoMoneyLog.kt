/*
 * Supplies loggers tagged video_money::, either from LogManager or scoped through VLog, fetched on
 * each access.
 */
package app.logging3

import app.common.lib.core.log.vlog.VLog
import app.logging.LogManager

object VideoMoneyLog {
    const val TAG = "video_money::"
    val logger: LogManager.Logger get() = LogManager.getLogger(TAG)

    fun getLogger(): VLog.Logger {
        return VLog.scoped(TAG)
    }
}
