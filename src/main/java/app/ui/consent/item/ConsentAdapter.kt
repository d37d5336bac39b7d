/*
 * Binds Item rows into the consent row layout and loads each row's icon from the item's first tag.
 * Each holder builds one TransitionInfo from the adapter's title, the row's root view and its
 * three views. On every bind it passes that object to the item's sourceRef.
 */
package app.ui.consent.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.Item
import app.config.TransitionInfo
import app.ads.core.common.image.NativeImageLoader
import app.base.ui.adapter.BaseBindingAdapter
import app.news.impl.LayoutIds
import app.ui.databinding.FontScaleRowBaseBinding

class ConsentAdapter(private val title: String) : BaseBindingAdapter<Item>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.consentItem, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder<Item, FontScaleRowBaseBinding>
    (itemView) {
        /**
         * Built on first access and then reused, so a recycled holder hands the same object to
         * each item it binds.
         */
        val content by lazy {
            TransitionInfo(
                title,
                itemView.rootView,
                arrayListOf(
                    binding.descText,
                    binding.iconImage,
                    binding.actionText
                ), arrayListOf()
            )
        }

        override fun bindData(data: Item) {
            binding.descText.text = data.key
            binding.actionText.text = data.description
            // The first tag is the image source, or an empty string when tags is null or empty;
            // tags ["a","b"] loads "a".
            val image = data.tags?.takeIf {
                it.isNotEmpty()
            }?.getOrNull(0) ?: ""
            NativeImageLoader.instance
                .loadInto(binding.iconImage, image)
            // Skipped when the item has no sourceRef.
            data.sourceRef?.accept(content)
        }
    }
}
