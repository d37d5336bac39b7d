/*
 * Supplies views to the NativeAdViewBinder base: inflateLayout inflates and stores an
 * AdViewBinding and tints its title, after which the getters return views from that binding.
 */
package app.ad.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.util.common.ColorIds
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.ads.layout.databinding.AdViewBinding
import common.ui.text.applyColor

/** Native ad view binder whose views come from an [AdViewBinding]. */
class NativeAdView: NativeAdViewBinder() {
    /**
     * Only inflateLayout sets this. Reading it earlier throws
     * UninitializedPropertyAccessException, and each inflation replaces the previous binding.
     */
    lateinit var viewBinding: AdViewBinding

    override fun getMainImageView(): ImageView {
        return viewBinding.mainImage
    }

    override fun getTitleView(): TextView {
        return viewBinding.title
    }

    override fun getCtaView(): View {
        return viewBinding.cta
    }

    override fun inflateLayout(context: Context, parent: ViewGroup, viewItem: ViewItem): View {
        // Passing false with the parent sizes the layout against it without attaching; the caller
        // attaches the returned root.
        viewBinding = AdViewBinding.inflate(LayoutInflater.from(context), parent, false)
        viewBinding.title.applyColor(ColorIds.AD_TITLE)

        return viewBinding.root
    }

    override fun getIconView(): ImageView {
        return viewBinding.icon
    }
}
