/*
 * Binds Item entries to card rows in a RecyclerView. Key and description go into two text views.
 * When tags exist, the first three tags are loaded as images into three image views inside
 * contentLayout. Without tags, the whole layout is hidden. As in the banner rows, each holder
 * hands its lazily built TransitionInfo to the item's sourceRef.
 */
package app.ui.consent.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.core.common.image.NativeImageLoader
import app.base.ui.adapter.BaseBindingAdapter
import app.config.Item
import app.config.TransitionInfo
import app.news.impl.LayoutIds
import app.ui.databinding.ContentLinearBaseBinding

class CardAdapter(private val title: String) : BaseBindingAdapter<Item>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cardLayout, parent, false)
        return CardHolder(view)
    }

    inner class CardHolder(view: View) : BindingViewHolder<Item, ContentLinearBaseBinding>(view) {
        // [model]
        val model : TransitionInfo by lazy {
            // Built once per holder and then reused. It holds both text views and the image
            // container, in that order.
            TransitionInfo(title, view.rootView, arrayListOf(
                binding.descText,
                binding.actionText,
                binding.contentLayout),
                arrayListOf()) }

        // [Overriding Methods]
        override fun bindData(data: Item) {
            binding.descText.text = data.key
            binding.actionText.text = data.description
            val tags = data.tags
            binding.contentLayout.apply {
                // Visibility is set on every bind, so a recycled holder that showed images hides
                // them for an item without tags.
                if(tags.isNullOrEmpty()) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    // Indexes 0, 1 and 2 are read, so a non-empty tag list must hold at least
                    // three entries.
                    NativeImageLoader.defaultInstance.loadInto(binding.iconImage, tags[0])
                    NativeImageLoader.defaultInstance.loadInto(binding.closeIcon, tags[1])
                    NativeImageLoader.defaultInstance.loadInto(binding.buildImage, tags[2])
                }
            }
            data.sourceRef?.accept(model)
        }
    }
}
