/*
 * Checks three cached pieces of state: the main config value, the ConfigHolder task queue and the
 * auto config. For each one that is null (or, for the two configs, unsuccessful), it schedules a
 * refresh worker. isEnabled runs the same three checks, so the task runs only when at least one
 * refresh is needed. awaitResult evaluates them again, logs each hit and hands the matching worker
 * to ProxyWorker on the IO dispatcher.
 */
package app.proxy.delay

import app.base.holder.ops.BaseOperations
import app.ads.loader.core.ConfigHolder
import app.common.util.logging.ext.log
import app.config.model.AppConfigManager
import app.config.core.proxy.log.LogModule as LogCategory
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 配置检测任务：检查功能开关、代理地址与自动配置的缓存，
 * 缺失或失效时调度对应的刷新任务。
 */
class ConfigCheckWorker : BaseOperations() {

    /**
     * 任一缓存缺失或失效时启用。
     */
    override fun isEnabled(): Boolean = isFeatureDisabled() || isProxyMissing() || isConfigStale()

    fun isFeatureDisabled(): Boolean {
        val configValue = AppConfigManager.getInstance().configValue
        if (configValue == null || !configValue.isSuccess()){
            return true
        }
        return false
    }

    fun isProxyMissing(): Boolean {
        val provider = ConfigHolder.getInstance()
        // Only a null value counts as missing; any non-null queue passes this check regardless of
        // its contents.
        val queue = provider.taskQueue.value
        if (queue == null) {
            return true
        }
        return false
    }

    fun isConfigStale(): Boolean {
        val autoConfig = AppConfigManager.getInstance().getAutoConfig()
        if (autoConfig == null || !autoConfig.isSuccess()){
            return true
        }
        return false
    }

    /**
     * 依次检查各项缓存，需要时在 IO 调度器上安排对应的刷新任务，始终返回 true。
     */
    override suspend fun awaitResult(): Boolean {
        // Each check runs again here instead of reusing the isEnabled result, so state that
        // changed in between decides what gets scheduled; the three workers get start delays of 0,
        // 1 and 2 seconds in this order.
        if (isFeatureDisabled()){
            LogCategory.CONFIG.log(StringDecoder.decode(byteArrayOf(), 198),StringDecoder.decode(byteArrayOf(), 129))
            withContext(Dispatchers.IO){
                ProxyWorker.startWork(AppVersionsRetryWorker::class.java,TimeUnit.SECONDS.toMillis(0))
            }
        }
        if (isProxyMissing()){
            LogCategory.CONFIG.log(TextDecoder.decode(byteArrayOf(), 54),StringDecoder.decode(byteArrayOf(), 233))
            withContext(Dispatchers.IO){
                ProxyWorker.startWork(AppVersionsCooldownWorker::class.java,TimeUnit.SECONDS.toMillis(1))
            }
        }
        if (isConfigStale()){
            LogCategory.CONFIG.log(StringDecoder.decode(byteArrayOf(), 181),StringDecoder.decode(byteArrayOf(), 38))
            withContext(Dispatchers.IO){
                ProxyWorker.startWork(ConfigBackoffPolicy::class.java,TimeUnit.SECONDS.toMillis(2))
            }
        }
        // Returns true even when no worker was scheduled.
        return true
    }

    class ConfigCheckTag {}

    /**
     * The 30,000 ms delay is fixed and does not depend on attempt.
     */
    override fun timeoutFor(attempt: Int): Long = 30_000L
}
