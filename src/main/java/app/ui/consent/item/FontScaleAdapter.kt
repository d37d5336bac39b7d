/*
 * Shows Item rows as cards that collapse when their close button is tapped. onCreateViewHolder
 * inflates the layout and wraps it in a FontScaleViewHolder. A tap sets the item's favorite flag
 * and requests a rebind, and bindData then hides every view. Otherwise bindData shows the views,
 * fills the text and starts two image loads. Each holder keeps one TransitionInfo, built from the
 * adapter's title, and passes it to the item's sourceRef.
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
import app.ui.databinding.FontScaleToolbarBaseBinding
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class FontScaleAdapter(private val title: String) : BaseBindingAdapter<Item>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the view to RecyclerView.
        val view = inflater.inflate(LayoutIds.fontScaleToolbarBase, parent, false)
        return FontScaleViewHolder(view)
    }

    inner class FontScaleViewHolder(view: View): BindingViewHolder<Item, FontScaleToolbarBaseBinding>(view) {
        /**
         * Built on first use of state and then reused for every later bind of this holder.
         */
        private val itemState by lazy {
            TransitionInfo(
                title,
                view.rootView,
                arrayListOf(binding.actionText, binding.buildImage, binding.contentText, binding.iconImage, binding.actionButton),
                arrayListOf(binding.descText)
            )
        }

        init {
            // Set once per holder, not per bind, so rebinding never adds extra listeners.
            binding.closeButton.setOnClickListener { onItemClick(this, this@FontScaleAdapter, it) }
        }

        val state: TransitionInfo
            get() = itemState

        fun onItemClick(holder: FontScaleViewHolder, adapter: FontScaleAdapter, view: View) {
            // Read at tap time, so it matches the row's current place in the layout.
            val position = holder.layoutPosition
            (adapter.adapter.items[position] as Item).favorite = true
            // The rebind reaches bindData, which now sees favorite and collapses the row.
            adapter.adapter.notifyItemChanged(position)
        }

        override fun bindData(item: Item) {
            with(binding) {
                // A closed item collapses all of its views
                if (item.favorite) {
                    actionText.visibility = View.GONE
                    buildImage.visibility = View.GONE
                    borderView.visibility = View.GONE
                    contentText.visibility = View.GONE
                    descText.visibility = View.GONE
                    iconImage.visibility = View.GONE
                    actionButton.visibility = View.GONE
                    closeButton.visibility = View.GONE
                    // Returning here also skips both image loads for a collapsed row.
                    return
                }

                // Recycled holders may still carry hidden views from a collapsed item, so every
                // view is reset to visible.
                actionText.visibility = View.VISIBLE
                buildImage.visibility = View.VISIBLE
                borderView.visibility = View.VISIBLE
                contentText.visibility = View.VISIBLE
                descText.visibility = View.VISIBLE
                iconImage.visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
                closeButton.visibility = View.VISIBLE
                val footer = item.author
                if (!footer.isNullOrEmpty()) {
                    actionText.visibility = View.VISIBLE
                    actionText.text = footer
                } else {
                    actionText.visibility = View.GONE
                }

                // Null tags or an empty list give "" to the loader.
                val imageUrl = item.tags?.firstOrNull() ?: ""
                NativeImageLoader.defaultInstance.loadInto(buildImage, imageUrl)
                contentText.text = item.imageUrl ?: StringDecoder.decode(byteArrayOf(), 83)
                actionButton.text = if (item.locked) StringDecoder2.decode(byteArrayOf(), 101) else StringDecoder.decode(byteArrayOf(), 195)
                NativeImageLoader.defaultInstance.loadInto(iconImage, item.label ?: "")
                // With no sourceRef, state is never read, so TransitionInfo is not built.
                item.sourceRef?.accept(state)
            }
        }

    }
}
