/*
 * Builds and shows a native ad view for one ad type. createView gets a ViewItem from the
 * subclass's createAdView and picks a NativeViewFactory, preferring one supplied by the request
 * over a default holder. It then wraps the factory's view in a ScaleFrameLayout and arranges for
 * onViewReady to run once that wrapper is laid out. showAd reuses a softly cached view, detaches
 * it from any old parent and adds it to the container. Any failure is reported through the tracker
 * and returned as false.
 */
package app.ad.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import ad.nativead.wrapper.ADContainer
import app.ad.base.RewardAdTracker
import app.ad.param.AdParamHelper
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeViewFactory
import androidx.lifecycle.LifecycleOwner as AdLoader
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import app.ui.ad.LottieAdButtonHolder as AdEventDefaults
import app.ui.ad.PaddedAdHolder
import app.ui.ad.PaddedNativeAdHolder
import app.ui.scale.ScaleFrameLayout
import java.lang.ref.SoftReference

abstract class AdViewLoader : AdSlot2 {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }
    }

    /**
     * The same value is used for the AdParamHelper.isShowEnabled check and as the key passed to
     * addADView.
     */
    abstract val type: String

    /**
     * 根据配置生成对应类型的View
     * @param request 广告配置
     * @param adContainer 广告容器
     */
    fun createView(
        request: AdRequest,
        adContainer: ADContainer,
        rewardAdTracker: RewardAdTracker?
    ): View {
        // This exception is caught by showAd, which then returns false and calls onCloseWithError.
        val context = adContainer.getContext() ?: throw Exception(ByteStringDecoder.decode(byteArrayOf(), 137))
        val viewItem = createAdView(context, request.placementId, adContainer.getLoader(), rewardAdTracker)
        // When showing is enabled for type, the factory is fallbackListener or
        // PaddedNativeAdHolder. Otherwise a count of 4 selects primaryListener or PaddedAdHolder,
        // and any other count, such as 1 or 3, selects secondaryListener or AdEventDefaults.
        val builder: NativeViewFactory = if (AdParamHelper.isShowEnabled(type)) {
            request.fallbackListener ?: PaddedNativeAdHolder()
        } else {
            when (viewItem.count) {
                4 -> {
                    request.primaryListener ?: PaddedAdHolder()
                }
                else -> {
                    request.secondaryListener ?: AdEventDefaults()
                }
            }
        }
        val layout = ScaleFrameLayout(context)
        // An already laid-out wrapper with no pending layout request gets onViewReady right away;
        // otherwise the call waits for the first layout change.
        if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
            onViewReady()
        } else {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout passes such as resizes do
                    // not call onViewReady again.
                    v.removeOnLayoutChangeListener(this)
                    onViewReady()
                }
            })
        }
        val view = builder.createView(context, layout, viewItem)
        // The padding moves from the inner view to the wrapper. For example, inner padding of
        // 8,4,8,4 becomes the wrapper's padding and the inner view's padding becomes 0,0,0,0.
        layout.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)

        layout.addContent(view, viewItem.order, viewItem.position, viewItem.count)
        return layout
    }


    /**
     * The view can be reclaimed under memory pressure, and showAd then builds a new one. A cached
     * view is reused for later requests until clearCache is called.
     */
    var cachedView: SoftReference<View>? = null


    /**
     * 展示广告
     * @param request  广告配置
     * @param adContainer 广告容器
     */
    fun showAd(
        request: AdRequest,
        adContainer: ADContainer,
        tracker: RewardAdTracker?
    ): Boolean {
        try {
            var adView = cachedView?.get()
            if (adView == null) {
                adView = createView(request, adContainer, tracker)
                cachedView = SoftReference(adView)
            }
            // A view can have only one parent, and ViewGroup.addView throws for a view that is
            // still attached, so the view is removed from its old parent first.
            val parent = adView.parent
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }
            adContainer.addADView(adView, type)
        } catch (e: Exception) {
            e.printStackTrace()
            tracker?.onCloseWithError()
            return false
        }
        return true
    }

    /**
     * Dropping the reference makes the next showAd build a fresh view.
     */
    open fun clearCache() {
        cachedView = null
    }

    /**
     * 创建广告
     */
    abstract fun createAdView(
        context: Context,
        placementId: String,
        listener: AdLoader?,
        rewardAdTracker: RewardAdTracker?
    ): ViewItem

    /**
     * Called once the ad layout has been laid out.
     */
    abstract fun onViewReady(): Boolean
}
