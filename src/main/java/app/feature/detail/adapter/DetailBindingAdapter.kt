/*
 * Shows Track items in a data-bound list. Each row gets its title, its path and an image loaded by
 * track id, plus a button whose background and text depend on whether the track is a favorite.
 * Taps on the up_fetch_module child view go to the adapter's child-click listener.
 */
package app.feature.detail.adapter

import android.graphics.Color
import android.view.View
import app.feature.detail.GradientColors
import app.feature.detail.R
import app.feature.detail.databinding.ItemTrackBinding
import app.library.model.Playlist.Content.Track
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import app.util.text.codec.strings.StringDecoder as StringCipher
import util.view.ViewUtils

class DetailBindingAdapter : BaseQuickAdapter<Track, BaseDataBindingHolder<ItemTrackBinding>>(R.layout.item_track) {
    init {
        addChildClickViewIds(R.id.up_fetch_module)
    }

    /**
     * Overridden so each row's holder is a BaseDataBindingHolder, which makes dataBinding
     * available in convert.
     */
    override fun createBaseViewHolder(view: View) = BaseDataBindingHolder<ItemTrackBinding>(view)

    override fun convert(helper: BaseDataBindingHolder<ItemTrackBinding>, item: Track) {
        // dataBinding is nullable; when it is null, the row is left unbound.
        helper.dataBinding?.run {
            title.text = item.title
            path.text = item.path

            ViewUtils.loadImage(icon, item.id)

            val btn = button
            // Each branch builds a fresh rectangle with corner radius 20f on every bind, so a
            // recycled row never keeps the background from the other state.
            if (item.isFavorite) {
                val build = DrawableLoader.of(Shape.RECTANGLE).apply {
                    cornerRadius(20f)
                    color(StringCipher.decode(byteArrayOf(), 86))
                }.build()
                btn.background = build
                btn.text = StringCipher.decode(byteArrayOf(), 133)
            } else {
                val build = DrawableLoader.of(Shape.RECTANGLE).apply {
                    cornerRadius(20f)
                    // Non-favorites get a left-to-right gradient from the shared GradientColors
                    // start to end, with Color.WHITE as the last argument.
                    gradient(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        GradientColors.start, GradientColors.end, Color.WHITE
                    )
                }.build()
                btn.background = build
                btn.text = StringCipher.decode(byteArrayOf(), 224)
            }
        }
    }
}
