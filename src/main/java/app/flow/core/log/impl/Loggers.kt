package app.flow.core.log.impl

import com.frame.lib.core.log.util.LogUtil

/** The ad flow's logger. */
object Loggers {
    fun adLogger(): LogUtil = LogUtil
}
