/*
 * Keeps a single manager that turns the remote app configuration into ad settings and publishes
 * them. init subscribes once to the configuration LiveData, and every change runs applyConfig,
 * which builds settings from the message config, copies news-ad values onto the shared Session,
 * and posts the result to Session's observers before querying ScreenRouter. A missing config or
 * missing message config falls back to settings built from a fixed string, so observers always
 * receive a success value.
 */
package app.ad.manager

import app.config.AppConfig2 as AdSettings
import app.config.model.AppConfigManager
import app.crash.report.DebugLog
import app.data.model.Resource
import app.data.model.ResultCallback2
import androidx.lifecycle.Observer as LiveDataObserver
import app.logging2.log
import app.media.screen.RouteKey
import app.media.screen.ScreenRouter
import app.media.screen.Session
import app.proxy.config.AppConfig2
import app.api.model.ApiResponse
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.util.concurrent.atomic.AtomicBoolean

class AdManager private constructor() {
    private val initialized = AtomicBoolean(false)

    fun init() {
        // compareAndSet lets only the first init call attach the observer; it is attached with
        // observeForever, so it stays active without a lifecycle owner.
        if (initialized.compareAndSet(false, true)) {
            AppConfigManager.getInstance().configLiveData
                .observeForever(object : LiveDataObserver<ApiResponse<AppConfig2>?> {
                    override fun onChanged(config: ApiResponse<AppConfig2>?) {
                        applyConfig(config?.data)
                    }
                })
        }
        // Unlike the observer, listeners are registered on every init call, outside the once-only
        // guard.
        registerListeners()
    }

    private fun registerListeners() {
        Session.requireInstance
            .putCallback(StringDecoder2.decode(byteArrayOf(), 234), PopupScenesPreFragment())
        Session.requireInstance
            .putCallback(StringDecoder.decode(byteArrayOf(), 186), FlaggedEventReporter())
    }

    private fun applyConfig(config: AppConfig2?) {
        // 获取广告相关配置
        val adsConfig: AdSettings? = if (config == null) {
            DebugLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 227),
                StringDecoder.decode(byteArrayOf(), 106)
            )
            null
        } else {
            val msg = config.msgConfig
            if (msg != null) {
                AdSettings(msg.sdkType).apply {
                    interceptor = msg.baiduSlot
                    onEvent(msg.ttSlot)

                    // This local shadows the config parameter and refers to the shared Session,
                    // not the app configuration.
                    val config = Session.requireInstance
                    config.debugMode = msg.isUseNewsAd()
                    config.priority = msg.getNewsFirstAd()
                    config.cacheSize = msg.getNewsAdInterval()
                    config.withPriority(
                        when (msg.getNewsFont()) {
                            2 -> 2
                            0 -> 0
                            else -> 1
                        }
                    )
                }
            } else {
                DebugLog.logWarning(
                    StringDecoder.decode(byteArrayOf(), 41),
                    StringDecoder2.decode(byteArrayOf(), 185)
                )
                null
            }
        }

        // Both null branches end here, so a default settings object takes their place.
        val validAdsConfig = adsConfig ?: AdSettings(StringDecoder.decode(byteArrayOf(), 212))
        DebugLog.logWarning(
            StringDecoder.decode(byteArrayOf(), 171),
            StringDecoder.decode(byteArrayOf(), 220) + validAdsConfig
        )

        // postValue hands the value to the main thread, so observers may see it after applyConfig
        // returns.
        Session.requireInstance.observers
            .postValue(Resource.success(validAdsConfig))
        ScreenRouter.instance.queryAvailability(
            StringDecoder.decode(byteArrayOf(), 125), ConfigChangeLogger
        )
    }

    private object ConfigChangeLogger : ResultCallback2<Boolean> {
        override fun accept(sent: Boolean) {
            RouteKey.log(
                StringDecoder2.decode(byteArrayOf(), 34),
                StringDecoder2.decode(byteArrayOf(), 185) + sent
            )
        }
    }

    companion object {
        val instance: AdManager by lazy { AdManager() }

        init {
            StringDecoder.decode(byteArrayOf(), 95)
        }

        fun get(): AdManager {
            return instance
        }
    }
}
