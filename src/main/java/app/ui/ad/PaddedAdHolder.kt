/*
 * Inflates the padded ad layout and can apply optional padding to its outer padded container. Only
 * the media container is exposed, and reading it before inflateLayout throws because the binding
 * is lateinit.
 */
package app.ui.ad

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.presenter.state.ViewItem
import app.ads.core.common.nativead.view.NativeAdViewBinder
import lib.ads.core.databinding.PaddedAdBinding

/**
 * A null padding leaves the layout's own padding unchanged.
 */
internal class PaddedAdHolder(private val padding: Rect? = null) : NativeAdViewBinder() {
    private lateinit var binding: PaddedAdBinding

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun inflateLayout(context: Context, parent: ViewGroup, data: ViewItem): View {
        binding = PaddedAdBinding.inflate(LayoutInflater.from(context), parent, false)

        padding?.also {
            // The Rect fields act as four insets here, not as a rectangle. For example, Rect(8, 0,
            // 8, 0) gives 8px of padding on the left and right sides only.
            binding.paddedContainer.setPadding(it.left, it.top, it.right, it.bottom)
        }
        return binding.root
    }
}
