/*
 * Inflates a native ad button layout that also holds an animation view, and exposes its image,
 * title, call-to-action, media, icon and headline views through NativeAdViewBinder overrides. It
 * starts the animation as soon as the layout is built.
 */
package app.ui.holder

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import lib.ads.core.databinding.LottieAdButtonBinding as LottieItemBinding
import app.util.text.codec.strings.StringDecoder as AltByteStringDecoder
import app.util.text.codec.strings.ByteStringDecoder

class LottieViewHolder : NativeAdViewBinder()  {
    /**
     * Assigned in inflateLayout; each getter reads it, so any getter called before inflation fails
     * with UninitializedPropertyAccessException.
     */
    lateinit var binding: LottieItemBinding
    override fun getMainImageView(): ImageView? =
        binding.mainImage
    override fun getTitleView(): TextView =
        binding.titleView
    override fun getCtaView(): View =
        binding.ctaView
    override fun getMediaContainer(): ViewGroup =
        binding.mediaContainer
    override fun getIconView(): ImageView? =
        binding.iconView
    override fun getHeadlineView(): TextView =
        binding.headlineView

    override fun inflateLayout(context: Context, parent: ViewGroup, id: ViewItem): android.view.View {
        binding = LottieItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The image asset folder and the animation come from two separate decoder calls.
        // ValueAnimator.INFINITE makes the animation repeat until it is stopped, and it starts
        // playing before the root is returned.
        binding.lottieView.apply {
            setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 123))
            setAnimation(AltByteStringDecoder.decode(byteArrayOf(), 190))
            setRepeatCount(ValueAnimator.INFINITE)
            playAnimation()
        }
        return binding.root
    }
}
