package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.ui.holder2.ItemBinding

class ItemHolder : NativeAdViewBinder() {
    lateinit var binding: ItemBinding

    override val mainImageView: ImageView
        get() = binding.image
    override val titleView: TextView
        get() = binding.title
    override val ctaView: View
        get() = binding.cta
    override val bodyView: TextView
        get() = binding.body
    override val mediaContainer: ViewGroup
        get() = binding.containerAdmobMain
    override fun inflateLayout(context: Context, viewGroup: ViewGroup, viewItem: ViewItem): View {
        binding = ItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }

    override val headlineView: TextView
        get() = binding.headline

}
