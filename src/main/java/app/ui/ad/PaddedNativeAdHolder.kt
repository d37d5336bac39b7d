/*
 * Works like the padded ad holder but uses the native ad layout and applies the optional padding
 * to the media container itself. As a result, the padding insets the ad media inside that
 * container rather than around it.
 */
package app.ui.ad

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import lib.ads.core.databinding.PaddedNativeAdBinding

/**
 * When padding is null, the media container keeps the padding set in its layout.
 */
internal class PaddedNativeAdHolder(private val padding: Rect? = null) : NativeAdViewBinder() {
    private lateinit var binding: PaddedNativeAdBinding

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, parent: ViewGroup, data: ViewItem): View {
        binding = PaddedNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)

        padding?.also {
            // The values are raw pixels from the Rect, with no dp conversion.
            binding.mediaContainer.setPadding(it.left, it.top, it.right, it.bottom)
        }
        return binding.root
    }
}
