/*
 * Gives NativeAdViewBinder the child views of an inflated CardBinding layout. inflateLayout
 * creates and stores the binding, and each getter returns one view from it. inflateLayout must run
 * before any getter, because reading the lateinit binding earlier throws
 * UninitializedPropertyAccessException.
 */
package app.view.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.ui.binding2.CardBinding

class ItemViewHolder : NativeAdViewBinder() {

    private lateinit var binding: CardBinding

    override fun inflateLayout(
        context: Context,
        parent: ViewGroup,
        item: ViewItem
    ): View {
        // Passing false leaves the root unattached, so the caller decides when to add it to
        // parent.
        binding = CardBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getTitleView(): TextView {
        return binding.titleText
    }

    override fun getCtaView(): View? {
        return binding.ctaView
    }

    override fun getHeadlineView(): TextView? {
        return binding.headlineText
    }

    override fun getMainImageView(): ImageView {
        return binding.mainImage
    }
}
