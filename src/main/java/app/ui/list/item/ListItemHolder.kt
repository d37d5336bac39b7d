/*
 * Supplies a native ad binder that inflates the FontScaleSettingsBaseBinding layout and hands
 * NativeAdViewBinder its image, title, CTA and media container views. inflateLayout must run
 * first, because it stores the binding that every getter reads, so before that call each getter
 * returns null.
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
import app.ui.databinding.FontScaleSettingsBaseBinding

class ListItemHolder : NativeAdViewBinder() {
    var binding: FontScaleSettingsBaseBinding? = null

    override fun getMainImageView(): ImageView? = binding?.imageView
    override fun getTitleView(): TextView? = binding?.titleView
    override fun getCtaView(): View? = binding?.ctaView
    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the caller adds
     * the returned root itself.
     */
    override fun inflateLayout(context: Context, parent: ViewGroup, item: ViewItem): View {
        val inflated = FontScaleSettingsBaseBinding.inflate(LayoutInflater.from(context), parent, false)
        binding = inflated
        return inflated.root
    }
}
