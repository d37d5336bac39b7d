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
import app.ui.databinding.LottieItemBinding
import app.util.text.codec.strings.StringDecoder as AltByteStringDecoder
import app.util.text.codec.strings.ByteStringDecoder

class LottieViewHolder : NativeAdViewBinder()  {
    lateinit var binding: LottieItemBinding
    override val mainImageView: ImageView?
        get() = binding.mainImage
    override val titleView: TextView
        get() = binding.titleView
    override val ctaView: View
        get() = binding.ctaView
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer
    override val iconView: ImageView?
        get() = binding.iconView
    override val headlineView: TextView
        get() = binding.headlineView

    override fun inflateLayout(context: Context, parent: ViewGroup, id: ViewItem): android.view.View {
        binding = LottieItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.animationView.apply {
            setImageAssetsFolder(ByteStringDecoder.decode(byteArrayOf(), 123))
            setAnimation(AltByteStringDecoder.decode(byteArrayOf(), 190))
            setRepeatCount(ValueAnimator.INFINITE)
            oo0oOO00()
        }
        return binding.root
    }
}
