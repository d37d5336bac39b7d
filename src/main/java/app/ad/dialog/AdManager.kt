/*
 * Routes ad requests to loaders and turns their status events into listener callbacks or AdStatus
 * lambdas. loadAd first calls checkAdAvailable. When that returns true and the listener's onAdShow
 * returns false, it fires the impression, opened and close callbacks without loading anything.
 * Otherwise AdLauncher runs with an AdStatusListener, which logs each event, stores its priority
 * as the shared ad position and dispatches by status. loadAdWithStatus wraps a lambda in
 * AdListenerAdapter, and showAd hands a container to the loader with an AdStatusCallback that
 * forwards statuses unchanged.
 */
package app.ad.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.core.util.common.LayoutIds
import app.ad.session.AdSession
import app.data.model.ResultCallback2
import app.ads.loader.core.AdManager as AdLoader
import app.ads.loader.core.ConfigHolder
import app.host.view.ViewHosts
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.ads.core.common.nativead.view.NativeViewFactory
import ad.dialog.AdLauncher
import app.logging.LogManager.Logger as AppLogger
import app.logging.LogManager as AppLoggers
import app.fragment.router.AppContext as AppContextProvider
import app.launch.ReportDispatcher
import app.launch.AppManager
import app.util.text.codec.strings.TextDecoder
import app.util.text.codec.strings.StringDecoder as TextUnscrambler
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.ad.LottieAdButtonHolder as AdEventDefaults
import androidx.fragment.app.FragmentManager as HostActivity
import androidx.lifecycle.LifecycleOwner as AdLoadCallback

/**
 * AdManager是全局广告管理器，作为广告链路的主入口：
 * 1. 判断是否跳过广告；
 * 2. 根据 AdKey 加载并展示广告；
 * 3. 统一管理广告展示时的 UI 资源（如 Toast）。
 */
object AdManager {

    // 为 true 时，广告展示成功后弹出提示 Toast，默认关闭。
    private var isAllowed = false

    /**
     * Holds the priority of the latest event seen by any AdStatusListener, and each new event
     * overwrites it; the showAd path never updates it.
     */
    private var currentPosition = 0

    // 记录当前广告策略位置
    fun setAdPosition(position: Int) {
        currentPosition = position
    }

    fun getAdPosition() = currentPosition

    // 设置广告展示成功后是否弹出提示
    fun setAdShowing(showing: Boolean) {
        isAllowed = showing
    }

    // 获取广告展示成功后是否弹出提示
    fun isAdAllowed(): Boolean = isAllowed

    /**
     * Returns a new session on every call; this object keeps no reference to it.
     */
    fun createAdSession(): AdSession = AdSession()

    /**
     * Looks the logger up again on each call instead of caching it.
     */
    private fun getLogger(): AppLogger = AppLoggers.getLogger(TextUnscrambler.decode(byteArrayOf(), 96))

    /**
     * 返回 true 时（并上报事件），loadAd 会跳过广告，直接回调展示、奖励与关闭。
     */
    fun checkAdAvailable(key: String): Boolean {
        // The report is sent on every check while agreed is true, so each loadAd call in that
        // state reports once.
        val agreed = AppManager.isAgreed()
        if (agreed) {
            ReportDispatcher.report(TextDecoder.decode(byteArrayOf(), 173))
        }
        val task = ConfigHolder.Provider.getInstance().findTask(key)
        task?.type
        return agreed
    }

    /**
     * Inflates the toast layout with no parent and shows it centered for the long duration; it is
     * called only from AdStatusListener on SHOW_SUCCESS.
     */
    private fun showToast() {
        val toast = Toast(AppContextProvider.context)
        val inflate = LayoutInflater.from(AppContextProvider.context)
            .inflate(LayoutIds.adToast, null)
        toast.view = inflate
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 加载并展示广告；满足跳过条件且监听方未自行处理时，直接回调展示、奖励与关闭。
     */
    fun loadAd(key: String, event: AdListener) {
        // checkAdAvailable runs, and may report, before onAdShow is asked, and onAdShow is asked
        // only when the check is true. On the skip path no toast appears and the ad position is
        // untouched, since both happen only inside AdStatusListener.
        if (checkAdAvailable(key) && !event.onAdShow()) {
            event.onAdImpression()
            event.onAdOpened()
            event.onClose()
        } else {
            AdLauncher.launchAdByKey(
                AppContextProvider.context,
                key,
                true,
                AdStatusListener(event)
            )
        }
    }

    /**
     * Kotlin 风格：用 lambda 接收广告状态。
     */
    fun loadAdWithStatus(
        key: String,
        hostActivity: HostActivity,
        result: (AdStatus) -> Unit
    ) {
        // hostActivity is not passed on. On the skip path the adapter turns onAdImpression,
        // onAdOpened and onClose into SHOW_SUCCESS, REWARD and CLOSE, in that order.
        loadAd(key, AdListenerAdapter(result))
    }

    /**
     * Each override calls super first and then emits a status. The mapping mirrors
     * AdStatusListener's dispatch, so a REWARD event from the launcher reaches the lambda as
     * REWARD. onAdShow is not overridden here, so whether loadAd skips depends on the base class.
     */
    class AdListenerAdapter(
        private val eventCall: (AdStatus) -> Unit
    ) : AdEventLogger() {

        override fun onAdLoaded() {
            super.onAdLoaded()
            eventCall(AdStatus.LOAD_SUCCESS)
        }

        override fun onAdOpened() {
            super.onAdOpened()
            eventCall(AdStatus.REWARD)
        }

        override fun onClick() {
            super.onClick()
            eventCall(AdStatus.CLICK)
        }

        override fun onClose() {
            super.onClose()
            eventCall(AdStatus.CLOSE)
        }

        override fun onError(message: String) {
            super.onError(message)
            eventCall(AdStatus.ERROR)
        }

        override fun onAdLeftApplication() {
            super.onAdLeftApplication()
            eventCall(AdStatus.NORMAL)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            eventCall(AdStatus.SHOW_SUCCESS)
        }

        override fun onAdRefresh() {
            super.onAdRefresh()
            eventCall(AdStatus.LOAD_END)
        }
    }

    /**
     * 在指定容器中加载广告，并把广告状态回调给 callBack。
     */
    fun showAd(
        adKey: String,
        viewGroup: ViewGroup,
        loadCallback: AdLoadCallback,
        nativeViewFactory: NativeViewFactory = AdEventDefaults(),
        callBack: (AdStatus) -> Unit
    ) {
        // Unlike loadAd, this path never calls checkAdAvailable, never shows the toast and never
        // updates the ad position.
        AdLoader.getInstance()
            .loadAdWithOptions(
                adKey,
                ViewHosts.forGroup(viewGroup),
                loadCallback,
                nativeViewFactory,
                callbackListener = AdStatusCallback(callBack)
            )
    }

    class AdStatusListener(
        private val listener: AdListener
    ) : ResultCallback2<AdEvent<AdRequest>> {
        override fun accept(adEvent: AdEvent<AdRequest>) {
            getLogger().info(TextDecoder.decode(byteArrayOf(), 141) + adEvent + "]")
            // Runs before dispatch, so the listener already sees the new position when its
            // callback fires; an event with priority 3 makes getAdPosition() return 3 first.
            setAdPosition(adEvent.value.priority)
            getLogger().info(TextUnscrambler.decode(byteArrayOf(), 191) + getAdPosition() + "]")
            // Statuses not listed fall to the empty branch and are dropped.
            when (adEvent.status) {
                AdStatus.CLOSE -> listener.onClose()
                AdStatus.LOAD_END -> listener.onAdRefresh()
                AdStatus.LOAD_SUCCESS -> listener.onAdLoaded()
                AdStatus.REWARD -> listener.onAdOpened()
                AdStatus.CLICK -> listener.onClick()
                AdStatus.ERROR -> listener.onError(adEvent.message)
                AdStatus.NORMAL -> listener.onAdLeftApplication()
                AdStatus.SHOW_SUCCESS -> {
                    // The toast shows before onAdImpression, and only after setAdShowing(true) was
                    // called.
                    if (AdManager.isAdAllowed()) {
                        showToast()
                    }
                    listener.onAdImpression()
                }
                else -> {}
            }
        }

    }

    /**
     * Passes every status through as is, including ones AdStatusListener drops, with no logging.
     */
    class AdStatusCallback(private val eventCall: (AdStatus) -> Unit) :
        ResultCallback2<AdEvent<AdRequest>> {
        override fun accept(adEvent: AdEvent<AdRequest>) {
            eventCall(adEvent.status)
        }
    }

    /** The native view factory that showAd uses by default (the Lottie ad button). */
    fun createAdConfig(): NativeViewFactory = AdEventDefaults()
}
