/*
 * Inflates an image-only native ad layout and exposes its main image, call-to-action view and
 * media container through NativeAdViewBinder overrides.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.ui.databinding.ImageItemBinding

class ImageItemHolder : NativeAdViewBinder()  {
    /**
     * Set only by inflateLayout; every getter reads it, so calling one before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageItemBinding
    override fun getMainImageView(): ImageView? = binding.mainImage

    override fun getCtaView(): View = binding.ctaView

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, parent: ViewGroup, id: ViewItem): android.view.View {
        binding = ImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
