/*
 * Gathers a guide's settings through chained setters, each of which returns this builder. The
 * guide keeps this builder and reads its fields on every show(), so changes made after
 * createGuide() still take effect on the next show.
 */
package com.mc.cpyr.guide.builder

import android.app.Activity
import android.view.View
import app.ui.layout.item.ItemProvider
import com.mc.cpyr.guide.SpotlightGuide
import com.mc.cpyr.guide.listener.GuideClickListener
import com.mc.cpyr.guide.listener.GuideTouchListener
import com.mc.cpyr.guide.listener.GuideVisibilityListener

/** Collects the settings of a [SpotlightGuide]: the target, the dimming, the padding and the components. */
class SpotlightBuilder {
    internal var targetView: View? = null
    /**
     * Out of 255, so by default the black overlay is a little over half opaque.
     */
    internal var alpha = 150
    internal var corner = 0
    internal var overlayTarget = false
    internal var outsideTouchable = false
    internal var paddingLeft = 0
    internal var paddingTop = 0
    internal var paddingRight = 0
    internal var paddingBottom = 0
    /**
     * Components keep the order of addComponent calls, which is also their drawing order.
     */
    internal val components = ArrayList<ItemProvider>()
    internal var clickListener: GuideClickListener? = null
    internal var touchListener: GuideTouchListener? = null
    internal var visibilityListener: GuideVisibilityListener? = null

    fun setTargetView(view: View) = apply { targetView = view }

    /** Dimming of the overlay, 0..255. */
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha.coerceIn(0, 255) }

    /** Corner radius of the highlight, in dp. */
    fun setHighTargetCorner(corner: Int) = apply { this.corner = corner }

    /** True to dim the target too. */
    fun setOverlayTarget(overlay: Boolean) = apply { overlayTarget = overlay }

    /** True to let taps outside the target pass through to the page. */
    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    /**
     * The paddings are pixels; the guide adds them to the target rect unscaled.
     */
    fun setPaddingLeft(padding: Int) = apply { paddingLeft = padding }

    fun setPaddingTop(padding: Int) = apply { paddingTop = padding }

    fun setPaddingRight(padding: Int) = apply { paddingRight = padding }

    fun setPaddingBottom(padding: Int) = apply { paddingBottom = padding }

    fun addComponent(component: ItemProvider) = apply { components.add(component) }

    fun setOnTargetClickListener(listener: GuideClickListener) = apply { clickListener = listener }

    fun setOnTouchListener(listener: GuideTouchListener) = apply { touchListener = listener }

    fun setOnVisibilityChangedListener(listener: GuideVisibilityListener) = apply { visibilityListener = listener }

    fun createGuide(activity: Activity): SpotlightGuide {
        // This throws IllegalStateException with this message when setTargetView was never called.
        checkNotNull(targetView) { "A guide needs a target view" }
        // The guide does not keep the activity, so show() must be given it again.
        return SpotlightGuide(activity, this)
    }
}
