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
        val view = inflater.inflate(LayoutIds.fontScaleToolbarBase, parent, false)
        return FontScaleViewHolder(view)
    }

    inner class FontScaleViewHolder(view: View): BindingViewHolder<Item, FontScaleToolbarBaseBinding>(view) {
        private val itemState by lazy {
            TransitionInfo(
                title,
                view.rootView,
                arrayListOf(binding.footerText, binding.avatarImage, binding.titleText, binding.iconImage, binding.actionButton),
                arrayListOf(binding.subtitleText)
            )
        }

        init {
            binding.closeButton.setOnClickListener { onItemClick(this, this@FontScaleAdapter, it) }
        }

        val state: TransitionInfo
            get() = itemState

        fun onItemClick(holder: FontScaleViewHolder, adapter: FontScaleAdapter, view: View) {
            val position = holder.layoutPosition
            adapter.adapter.getItems()[position].isFavorite = true
            adapter.adapter.notifyItemChanged(position)
        }

        override fun bind(item: Item) {
            with(binding) {
                // A closed item collapses all of its views
                if (item.isFavorite) {
                    footerText.visibility = View.GONE
                    avatarImage.visibility = View.GONE
                    borderView.visibility = View.GONE
                    titleText.visibility = View.GONE
                    subtitleText.visibility = View.GONE
                    iconImage.visibility = View.GONE
                    actionButton.visibility = View.GONE
                    closeButton.visibility = View.GONE
                    return
                }

                footerText.visibility = View.VISIBLE
                avatarImage.visibility = View.VISIBLE
                borderView.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                subtitleText.visibility = View.VISIBLE
                iconImage.visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
                closeButton.visibility = View.VISIBLE
                val footer = item.footer
                if (!footer.isNullOrEmpty()) {
                    footerText.visibility = View.VISIBLE
                    footerText.text = footer
                } else {
                    footerText.visibility = View.GONE
                }

                val imageUrl = item.tags?.firstOrNull() ?: ""
                NativeImageLoader.getDefaultInstance().loadInto(avatarImage, imageUrl)
                titleText.text = item.imageUrl ?: StringDecoder.decode(byteArrayOf(), 83)
                actionButton.text = if (item.isLocked) StringDecoder2.decode(byteArrayOf(), 101) else StringDecoder.decode(byteArrayOf(), 195)
                NativeImageLoader.getDefaultInstance().loadInto(iconImage, item.label ?: "")
                item.sourceRef?.accept(state)
            }
        }

    }
}
