/*
 * Holds process-wide ad state: an enabled switch, a listener list, a lazily built AppInitializer,
 * and a check on whether an ad may show, which compares a configured expiry against elapsed active
 * time. The object's init block runs both AdMessages setups before any member is first used.
 * Missing remote config makes tracking report false but makes the show check report true.
 */
package app.ad.status.mapping.secondary

import android.content.Context
import app.proxy.config.AppConfig2
import com.tz.proxy.config.settings.AppSettingsStore
import app.video.router.Listener2
import app.route.builder.AdLogger
import app.startup2.AppInitializer
import storage.kv.KvStore
import app.common.core.context.base.global.AppContextProvider
import app.common.core.text.res.AdMessages
import app.time.open.OpenTimeManager
import app.util.text.codec.strings.StringDecoder2
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

object AdManager {
    /**
     * Returns the object itself, so callers can use either the object or this property.
     */
    val instance: AdManager get() = this

    /** Whether the charge screen may show; its menu turns it off. */
    var enabled: Boolean = true
        private set

    /**
     * The only way to change enabled, since its setter is private.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun init(context: Context) {
        // 暂无初始化逻辑
    }

    interface Listener {
        // 回调接口，无实际方法
    }

    init {
        AdMessages.initPrimary()
        AdMessages.initSecondary()
    }
    /**
     * Built on the first getConfig or getSettings call, using the context from AppContextProvider,
     * and reused after that.
     */
    private val configLazy: Lazy<AppInitializer> = lazy { AppInitializer(AppContextProvider.getInstance()) }
    /**
     * Starts as true and no code here changes it, so isInitialized always returns true.
     */
    private var initialized: Boolean = true
    /**
     * Copy-on-write lets listeners be added while others iterate, and addIfAbsent keeps each
     * listener in the list only once.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun isTrackingAllowed(): Boolean {
        val config = AppSettingsStore.config?.sectionB
        return config?.isTrackingEnabled() ?: false
    }

    /**
     * Returns the same lazily created initializer as getConfig, typed as Listener2.
     */
    fun getSettings(): Listener2 = getConfig()
    fun setTimestamp(set: Boolean) {
        // set 为 true 时写入 0，否则写入当前时间戳
        val ts: Long = if (set) 0L else System.currentTimeMillis()
        // 写入时间戳
        KvStore.getInstance().putLongThird(ts)
    }

    fun addListener(listener: Listener) {
        // 添加监听器
        listeners.addIfAbsent(listener)
    }

    fun shouldShowAd(): Boolean {
        // 从配置中获取过期时间（秒）
        var expirySeconds = -1L
        val configObj: AppConfig2? = AppSettingsStore.config
        val section = configObj?.sectionB
        if (section != null) {
            expirySeconds = section.expireTime
        }
        // A zero or negative expiry, like a missing section, falls through to return true.
        // Example: with an expiry of 60 s and 90500 ms elapsed, 90 > 60 gives true, and with 59999
        // ms elapsed, 59 gives false.
        if (expirySeconds > 0L) {
            // elapsedMillis → 转换成秒
            val elapsedMillis = OpenTimeManager.ktInstance.getActiveElapsed()
            // Integer division truncates toward zero, and abs makes a negative elapsed value count
            // by its size.
            val elapsedSeconds = abs(elapsedMillis) / 1000L
            // The debug log records both the expiry and the elapsed seconds that the decision
            // uses.
            AdLogger.getInstance().debug(AdMessages.logPrefix() + StringDecoder2.decode(byteArrayOf(), 116) + expirySeconds + StringDecoder2.decode(byteArrayOf(), 102) + elapsedSeconds + "]")
            return elapsedSeconds > expirySeconds
        }
        AdLogger.getInstance().info(AdMessages.noExpiryMessage())
        return true
    }

    fun isInitialized(): Boolean = initialized

    fun getConfig(): AppInitializer = configLazy.value
}
