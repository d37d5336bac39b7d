/*
 * Requests app versions through AppConfigManager no more often than an interval in seconds read
 * through ParamReader, and keeps the last success time in PrefsStore. While the interval is still
 * running, awaitResult returns false without sending a request. It stamps the time only when a
 * request succeeds, so after a failure the next attempt is due at once.
 */
package app.proxy.delay

import app.base.holder.ops.BaseOperations
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import app.proxy.config.ParamReader

class AppVersionsWorker : BaseOperations() {

    override fun timeoutFor(attempt: Int): Long {
        val elapsed = System.currentTimeMillis() - lastRunTime
        val interval = intervalMillis
        return if (elapsed < interval) interval - elapsed else interval
    }

    override suspend fun awaitResult(): Boolean {
        if (System.currentTimeMillis() - lastRunTime < intervalMillis) return false

        val ok = AppConfigManager.getInstance().requestAppVersions()
        if (ok) {
            PrefsStore.save(
                "7l\$1US)zqjslzlU)A-B\"6NBT*UX,v-",
                System.currentTimeMillis()
            )
        }
        return ok
    }

    val lastRunTime: Long
        get() = PrefsStore.getLong2(
            "7l\$1US)zqjslzlU)A-B\"6NBT*UX,v-",
            0L
        )

    val intervalMillis: Long
        get() = ParamReader.getDefaultLongB(3600L) * 1000L

    companion object Placeholder
}
