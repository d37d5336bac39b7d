/*
 * Three native ad view binders inflate a layout through view binding and hand its views back
 * through overridden getters. This one inflates the Lottie button layout and starts a looping
 * animation. Each getter reads the lateinit binding, so inflateLayout must run before any getter,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import lib.ads.core.databinding.LottieAdButtonBinding

internal class LottieAdButtonHolder() : NativeAdViewBinder() {
    private lateinit var binding: LottieAdButtonBinding

    override fun getMainImageView(): ImageView = binding.mainImage

    override fun getTitleView(): TextView = binding.titleView

    override fun getCtaView(): View = binding.ctaView

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, parent: ViewGroup, data: ViewItem): View {
        // attachToParent is false, so the returned root is not added to parent here.
        binding = LottieAdButtonBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lottieView.also {
            // The images folder must be set before setAnimation so that the image assets
            // referenced in data.json can be found.
            it.setImageAssetsFolder("lottieFiles/adbtn/images")
            it.setAnimation("lottieFiles/adbtn/data.json")
            // In Lottie, -1 means repeat forever, so the animation loops until it is stopped.
            it.repeatCount = -1
            it.playAnimation()
        }
        return binding.root
    }

    override fun getIconView(): ImageView = binding.iconView

    override fun getHeadlineView(): TextView = binding.headlineView
}
