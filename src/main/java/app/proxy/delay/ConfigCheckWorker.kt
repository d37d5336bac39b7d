package app.proxy.delay

import app.base.holder.ops.BaseOperations
import app.ads.loader.core.ConfigHolder
import app.base.common.util.logging.Logger
import app.config.model.AppConfigManager
import app.proxy.sdk.core.log.LogCategory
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
        val configValue = AppConfigManager.getInstance().getConfigValue()
        if (configValue == null || configValue.isError){
            return true
        }
        return false
    }

    fun isProxyMissing(): Boolean {
        val provider = ConfigHolder.getInstance()
        val queue = provider.pendingTasks.queue
        if (queue == null) {
            return true
        }
        return false
    }

    fun isConfigStale(): Boolean {
        val autoConfig = AppConfigManager.getInstance().getAutoConfig()
        if (autoConfig == null || autoConfig.isError){
            return true
        }
        return false
    }

    /**
     * 依次检查各项缓存，需要时在 IO 调度器上安排对应的刷新任务，始终返回 true。
     */
    override suspend fun doWork(): Boolean {
        if (isFeatureDisabled()){
            Logger.log(LogCategory.CONFIG,tag = StringDecoder.decode(byteArrayOf(), 198),StringDecoder.decode(byteArrayOf(), 129))
            withContext(Dispatchers.IO){
                ProxyWorker.schedule(AppVersionsRetryWorker::class.java,TimeUnit.SECONDS.toMillis(0))
            }
        }
        if (isProxyMissing()){
            Logger.log(LogCategory.CONFIG,tag = TextDecoder.decode(byteArrayOf(), 54),StringDecoder.decode(byteArrayOf(), 233))
            withContext(Dispatchers.IO){
                ProxyWorker.schedule(AppVersionsCooldownWorker::class.java,TimeUnit.SECONDS.toMillis(1))
            }
        }
        if (isConfigStale()){
            Logger.log(LogCategory.CONFIG,tag = StringDecoder.decode(byteArrayOf(), 181),StringDecoder.decode(byteArrayOf(), 38))
            withContext(Dispatchers.IO){
                ProxyWorker.schedule(ConfigBackoffPolicy::class.java,TimeUnit.SECONDS.toMillis(2))
            }
        }
        return true
    }

    class ConfigCheckTag {}

    override fun timeoutFor(attempt: Int): Long = 30_000L
}
