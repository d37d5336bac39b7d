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
    lateinit var binding: ImageItemBinding
    override val mainImageView: ImageView?
        get() = binding.mainImage

    override val ctaView: View
        get() = binding.ctaView

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override fun inflateLayout(context: Context, parent: ViewGroup, id: ViewItem): android.view.View {
        binding = ImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
