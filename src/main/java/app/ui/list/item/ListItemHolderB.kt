/*
 * Supplies a native ad binder over the ButtonPanelBinding layout, mapping firstText to the title,
 * secondText to the body, closeButton to the call to action and frameContainer to the media slot.
 */
package app.ui.list.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import app.ui.databinding.ButtonPanelBinding

class ListItemHolderB : NativeAdViewBinder() {
    var binding: ButtonPanelBinding? = null

    override fun getMainImageView(): ImageView? = binding?.imageView
    override fun getTitleView(): TextView? = binding?.firstText
    override fun getCtaView(): View? = binding?.closeButton
    override fun getBodyView(): TextView? = binding?.secondText
    override fun getMediaContainer(): ViewGroup? = binding?.frameContainer

    /**
     * Each call replaces the stored binding, so the getters reflect the most recently inflated
     * view, and before any call they return null.
     */
    override fun inflateLayout(context: Context, parent: ViewGroup, item: ViewItem): View {
        val inflated = ButtonPanelBinding.inflate(LayoutInflater.from(context), parent, false)
        binding = inflated
        return inflated.root
    }
}
