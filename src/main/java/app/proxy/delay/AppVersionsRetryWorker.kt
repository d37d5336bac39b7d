/*
 * Requests app config through AppConfigManager and times the next request from a stored last-run
 * time and an interval in seconds read through ParamReader. Every setFlag call increments the
 * companion's attemptCount, whatever the flag, and all instances share that count. Once the count
 * is above zero, awaitResult passes true to requestConfig.
 */
package app.proxy.delay

import app.base.holder.ops.BaseOperations
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import app.util.text.codec.strings.ByteStringDecoder
import app.logging2.log
import app.proxy.config.ParamReader
import app.proxy.probe.ProbeConfig

class AppVersionsRetryWorker : BaseOperations() {

    override fun setFlag(flag: Boolean) {
        attemptCount++
    }

    override fun timeoutFor(attempt: Int): Long {
        val lastRun = lastRunTime
        val now = System.currentTimeMillis()
        val interval = intervalMillis
        // For a 6-hour interval with 2 hours elapsed, the wait is 4 hours; once the interval has
        // passed, it is a full interval.
        return if (now - lastRun <= interval) interval - (now - lastRun) else interval
    }

    override suspend fun awaitResult(): Boolean {
        ProbeConfig.log(
            "B8zQ\$GH:R2T]-|OG2]FById7M>z+]M",
            "]Et2*|YFIOuGE`5fEWAX:Suwsg6aQ:\"FWWyFsD9HT8jU#rH&.I-ps6WOgd6.77.LCd.5tZ6\$bK&3lAT:H>sF^]#e6vg].PwCE`PtRLXmI?\"KwgH,xg;iw-ajh~V!6M=M_XMaGWdG:Sybdys@;X{*yiE->qLZxoE4qC_>e`03T;8y28o" + attemptCount
        )
        return AppConfigManager.getInstance().requestConfig(attemptCount > 0)
    }

    val lastRunTime: Long
        get() = PrefsStore.getLong2(
            ByteStringDecoder.decode(byteArrayOf(), 40), 0L
        )

    val intervalMillis: Long
        get() = ParamReader.getDefaultLongC(21600L) * 1000L

    companion object Placeholder {
        @JvmField
        var attemptCount = 0
    }
}
