/*
 * Wraps one ADParam for a placement and turns its native data into a ViewItem, which it keeps
 * behind a SoftReference so repeated createAdView calls reuse it until the garbage collector or
 * clearCache drops it. dispatchLoad picks a path from the placement type: load-enabled types
 * register the callback with AdManager and show through showAd, while others let AdManager show
 * the cached ad. onViewReady and clearCache share shownFlag, so what clearCache does to the param
 * depends on whether a show was reported first.
 */
package ad.nativead.wrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.loader.core.log.logMessage
import app.ads.loader.core.AppSettingsStore as SharedStrings
import app.ad.presenter.state.ViewItem
import app.ad.presenter.request.AdRequest
import app.ad.presenter.request.Record
import app.fragment.router.DpUtils
import app.ad.cache.ready.AdCache
import app.ad.base.RewardAdTracker
import app.ad.view.AdViewLoader
import app.ad.param.AdParamHelper
import app.mediation.manager.core.AdManager
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import com.brilavan.ad.common.ADParam
import com.brilavan.ad.nat.NativeData
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlin.collections.randomOrNull as oO00000O
import androidx.lifecycle.LifecycleOwner as AdLoadCallback
import ui.render.BaseFragment

/**
 * 封装原生广告数据和加载状态，管理配置并缓存已加载的 ViewItem。
 */
class NativeAdWrapper(
    private val placement: Record,
    val adParam: ADParam
) : AdViewLoader() {
    /**
     * Built once per wrapper; it carries the placement name so log lines from different placements
     * can be told apart.
     */
    private val logTag = ByteStringDecoder.decode(byteArrayOf(), 152) + placement.name + "]"
    val adId = adParam.id
    val ecpm = adParam.ecpm

    /**
     * Stays false until the first onViewReady; clearCache reads it to choose between closing and
     * unlocking the param.
     */
    private val shownFlag = AtomicBoolean(false)
    /**
     * Soft, so a built view can be reclaimed under memory pressure; createAdView then builds a new
     * one.
     */
    private var cachedAd: SoftReference<ViewItem>? = null

    override val type: String get() = adParam.type

    /**
     * Only a stored value of 1 reads as locked; the setter writes only 1 or 0.
     */
    var isLocked: Boolean
        get() = adParam.lockStatus == 1
        set(flag) {
            adParam.lockStatus = if (flag) 1 else 0
        }

    val isDiscarded: Boolean
        get() = adParam.isDiscarded

    /**
     * Reports the show only once and removes this ad from the cache.
     */
    override fun onViewReady(): Boolean {
        // compareAndSet lets exactly one caller report the show and evict the ad, even when calls
        // race.
        if (shownFlag.compareAndSet(false, true)) {
            logMessage(SharedStrings.instance, logTag, ByteStringDecoder.decode(byteArrayOf(), 217))
            adParam.onSelfShow()
            adParam.onADShow()
            // 清理缓存
            AdCache.get().removeAd(placement.value, this)
        }
        // Returns true on repeat calls too, although they report nothing.
        return true
    }

    // 支持加载的类型先登记回调再直接展示，否则交给 AdManager 展示
    fun dispatchLoad(
        loadRequest: AdRequest,
        requestParam: ADContainer,
        callback: RewardAdTracker
    ): Boolean {
        val enabled = AdParamHelper.isLoadEnabled(placement.type)
        logMessage(
            SharedStrings.instance,
            logTag,
            ByteStringDecoder.decode(byteArrayOf(), 116) + loadRequest.placementId +
                    StringDecoder.decode(byteArrayOf(), 5) + enabled
        )
        return if (enabled) {
            AdManager.instance.cacheAd(adParam, callback)
            showAd(loadRequest, requestParam, callback)
        } else {
            AdManager.instance.showCachedAd(loadRequest.placementId, adParam, requestParam, callback)
            // Reports success whatever the manager does with the request.
            true
        }
    }

    override fun createAdView(
        anchorView: Context,
        adPosId: String,
        adLoadCallback: AdLoadCallback?,
        callback: RewardAdTracker?
    ): ViewItem {
        // 复用缓存
        cachedAd?.get()?.let { return it }

        // Throws before anything is cached, so a later call tries again.
        val nativeData = AdManager.instance.getNativeData(adParam)
            ?: throw Exception(ByteStringDecoder.decode(byteArrayOf(), 182))

        // Runs only on a fresh build; a reused view keeps the position name from its first build.
        adParam.setPositionName(adPosId)
        return buildAdView(anchorView, nativeData, adLoadCallback, callback).also {
            cachedAd = SoftReference(it)
        }
    }

    private fun buildAdView(
        anchorView: Context,
        nativeData: NativeData,
        adLoadCallback: AdLoadCallback?,
        callback: RewardAdTracker?
    ): ViewItem {
        val adId = adParam.id
        val title = nativeData.oO0oooO0() ?: ""
        val description = nativeData.o0oOoo00() ?: ""
        val cta = nativeData.oo00o00O() ?: ByteStringDecoder.decode(byteArrayOf(), 194)
        // randomOrNull yields null for an empty list, so an empty or missing list falls back to
        // the oOoooO0 value, then to "". With three URLs, one is picked per build and stays fixed
        // while the view is cached.
        val randomImage = nativeData.oOooooo()?.let { urls ->
            urls.oO00000O(Random.Default)
        } ?: nativeData.oOoooO0() ?: ""
        // Prefers the oOoooO0 value and uses the randomly picked image only when that value is
        // null.
        val iconUrl = nativeData.oOoooO0() ?: randomImage
        val bitmap = nativeData.oOoOO00O()

        // Three recognised type strings map to codes 1 to 3, and any other value, null included,
        // maps to 4.
        val viewType = when (nativeData.o00OooOo()) {
            ByteStringDecoder.decode(byteArrayOf(), 176) -> 0x01
            StringDecoder.decode(byteArrayOf(), 137) -> 0x02
            ByteStringDecoder.decode(byteArrayOf(), 145) -> 0x03
            else -> 0x04
        }

        var presenterView = nativeData.o0oo0ooo()
        if (presenterView == null) {
            logMessage(SharedStrings.instance, logTag, StringDecoder.decode(byteArrayOf(), 49))
            // A fallback view is built from the picked image and the type code when the native
            // data supplies none.
            presenterView = BaseFragment.createView(anchorView, randomImage, viewType, adLoadCallback)
        }

        val paramSource = AdParamHelper.parseParamSource(adParam)
        // A missing extraMap or key becomes "" before parsing.
        val sourceStr = adParam.extraMap?.get(ByteStringDecoder.decode(byteArrayOf(), 84)) ?: ""
        val adSource = AdParamHelper.parseAdSource(sourceStr)

        logMessage(
            SharedStrings.instance, logTag,
            StringDecoder.decode(byteArrayOf(), 218) + sourceStr +
                    StringDecoder.decode(byteArrayOf(), 129) + adSource +
                    StringDecoder.decode(byteArrayOf(), 168) + paramSource
        )

        val viewWrapper = BaseFragment.bindView(presenterView, paramSource, adSource)
        val adManager = ViewItem(
            id = adId,
            title = title,
            subtitle = description,
            anchorView = viewWrapper,
            count = viewType,
            items = nativeData.oOooooo(),
            label = cta,
            caption = iconUrl,
            icon = bitmap
        )

        // Values are read as dp; a missing or non-numeric entry gives 0f. For example, "8" becomes
        // 8f and is then converted to pixels.
        val orderDp = adParam.params[ByteStringDecoder.decode(byteArrayOf(), 102)]?.toFloatOrNull() ?: 0f
        val posDp = adParam.params[ByteStringDecoder.decode(byteArrayOf(), 188)]?.toFloatOrNull() ?: 0f

        adManager.order = DpUtils.dpToPx(orderDp)
        adManager.position = DpUtils.dpToPx(posDp)

        logMessage(
            SharedStrings.instance, logTag,
            StringDecoder.decode(byteArrayOf(), 25) + viewType
                    + ByteStringDecoder.decode(byteArrayOf(), 92) + orderDp
                    + ByteStringDecoder.decode(byteArrayOf(), 24) + posDp
        )

        adManager.children = app.data.model.Callback { container, data ->
            onViewBound(nativeData, container, data)
        }
        adManager.clickListener = View.OnClickListener {
            // With a null callback, clicks do nothing.
            callback?.onAdClick(adParam)
        }
        return adManager
    }

    private fun onViewBound(nativeData: NativeData, container: ViewGroup, data: List<*>?) {
        // -1 is MATCH_PARENT, so the native content fills the container in both directions.
        nativeData.O000000O(container, data, FrameLayout.LayoutParams(-1, -1))
    }

    override fun clearCache() {
        super.clearCache()
        // A null callback replaces the one registered in dispatchLoad.
        AdManager.instance.cacheAd(adParam, null)

        // Other placement types keep the cached view and the param state.
        if (AdParamHelper.isLoadEnabled(placement.type)) {
            cachedAd = null
            logMessage(
                SharedStrings.instance,
                logTag,
                StringDecoder.decode(byteArrayOf(), 211) + shownFlag.get()
            )
            // A shown ad has its param closed, and an unshown one only has its lock released.
            if (shownFlag.get()) {
                adParam.setStatusClosed()
            } else {
                isLocked = false
            }
        }
    }
}
