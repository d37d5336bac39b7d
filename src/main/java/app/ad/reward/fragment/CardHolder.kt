/*
 * Inflates the card layout and exposes its views to the native ad view binder through the getter
 * overrides. inflateLayout must run before any getter, because each getter reads the lateinit
 * binding and throws if it is still unset. The options argument is received but not used when
 * inflating.
 */
package app.ad.reward.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.status.databinding.CardBinding
import app.ad.presenter.state.ViewItem as NativeAdOptions
import app.ads.core.common.nativead.view.NativeAdViewBinder

/**
 * 卡片布局的视图绑定。
 */
class CardHolder : NativeAdViewBinder() {

    private lateinit var binding: CardBinding

    override fun getMainImageView(): ImageView = binding.mainImageView
    override fun getTitleView(): TextView = binding.titleView
    override fun getCtaView(): View = binding.ctaView
    override fun getBodyView(): TextView = binding.bodyView
    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer
    override fun inflateLayout(context: Context, parent: ViewGroup, permissions: NativeAdOptions): View {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // returned root to the hierarchy.
        binding = CardBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
    override fun getIconView(): ImageView = binding.iconView
    override fun getHeadlineView(): TextView = binding.headlineView
}
