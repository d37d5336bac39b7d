/*
 * Inflates a native ad layout with an image, title and body text, and exposes those views plus the
 * call-to-action and media container through NativeAdViewBinder overrides. The getters depend on
 * inflateLayout having run first, because they read the lateinit binding.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.ui.databinding.ImageTextItemBinding

class ImageTextViewHolder : NativeAdViewBinder()  {
    lateinit var binding: ImageTextItemBinding
    override fun getMainImageView(): ImageView? = binding.mainImage

    override fun getTitleView(): TextView = binding.titleView
    override fun getCtaView(): View = binding.ctaView
    override fun getBodyView(): TextView = binding.bodyView
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, parent: ViewGroup, id: ViewItem): android.view.View {
        // Inflating with attachToParent set to false returns a root that is not yet added to
        // parent, so attaching it is left to the caller.
        binding = ImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
