/*
 * Runs a periodic auto-config request, enabled only while StatusReporter.reportStatus() returns
 * false. timeoutFor derives the next delay from a stored last-check timestamp and the retry
 * interval, and awaitResult sends the request. setFlag bumps a counter in the companion object,
 * which every instance shares, and any count above zero switches later requests to retry mode.
 */
package app.proxy.delay

import app.base.holder.ops.BaseOperations
import app.fragment.router.PrefsStore
import app.common.util.logging.ext.log
import app.proxy.config.ParamReader
import app.config.model.AppConfigManager
import app.config.core.proxy.log.LogModule as LogCategory
import app.proxy.StatusReporter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder

/**
 * 自动配置的刷新任务：按上次检查时间与刷新间隔计算下次执行时间，
 * 执行时请求自动配置，并以调用计数决定请求参数。
 */
class ConfigBackoffPolicy : BaseOperations() {

    /**
     * 仅在 StatusReporter 返回 false 时启用。
     */
    override fun isEnabled(): Boolean = !StatusReporter.reportStatus()

    /**
     * 未超过刷新间隔时返回剩余时间，否则返回完整间隔。
     */
    override fun timeoutFor(attempt: Int): Long {
        val long = getLastCheckTime()
        val currentTimeMillis = System.currentTimeMillis()
        val retryInterval = getRetryInterval()
        // Example: with an interval of 21,600,000 ms and a last check 7,200,000 ms ago, this
        // returns 14,400,000 ms; the default timestamp 0 makes the elapsed time exceed the
        // interval, so the full interval is returned.
        val i = currentTimeMillis - long
        if (i <= retryInterval){
            return retryInterval - i
        }
        return retryInterval
    }

    /**
     * 无论结果如何都累加计数。
     */
    override fun setFlag(success: Boolean) {
        // The success argument is ignored, so successful runs also raise the count and push later
        // requests into retry mode.
        failureCount ++
    }

    /**
     * 记录当前计数后请求自动配置，计数大于 0 时按重试方式请求。
     */
    override suspend fun awaitResult(): Boolean {
        LogCategory.CONFIG.log(StringDecoder.decode(byteArrayOf(), 237),TextDecoder.decode(byteArrayOf(), 227) + failureCount)
        val result = AppConfigManager.getInstance().requestAutoConfig(failureCount > 0)
        return result
    }

    /**
     * 读取上次检查的时间戳，默认 0。
     */
    fun getLastCheckTime(): Long {
        return PrefsStore.getLong2(StringDecoder.decode(byteArrayOf(), 119), 0)
    }

    /**
     * 刷新间隔（毫秒），参数缺省时为六小时。
     */
    fun getRetryInterval(): Long {
        var defaultInt = ParamReader.getDefaultLongA(60 * 60 * 6L) * 1000
        return defaultInt
    }

    /**
     * failureCount 在每次 setFlag 回调时累加。
     */
    companion object {

        var failureCount = 0
    }
}
