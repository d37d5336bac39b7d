/*
 * Gives a native ad view binder its views from an ItemBinding layout, where inflateLayout creates
 * the binding and each getter then returns one of its views.
 */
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
    /**
     * Set only in inflateLayout, so any getter called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemBinding

    override fun getMainImageView(): ImageView = binding.image
    override fun getTitleView(): TextView = binding.title
    override fun getCtaView(): View = binding.cta
    override fun getBodyView(): TextView = binding.body
    override fun getMediaContainer(): ViewGroup = binding.containerAdmobMain
    override fun inflateLayout(context: Context, viewGroup: ViewGroup, viewItem: ViewItem): View {
        // attachToRoot is false, so the returned root is not added to viewGroup here.
        binding = ItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }

    override fun getHeadlineView(): TextView = binding.headline

}
