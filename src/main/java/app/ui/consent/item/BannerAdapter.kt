/*
 * Binds Item entries to banner rows in a RecyclerView. Each holder writes the key and description
 * into two text views and loads the first tag as the icon image. It then passes its own
 * TransitionInfo, built from the adapter's title, to the item's sourceRef on every bind.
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
import app.ui.databinding.FontScaleLayoutBinding

class BannerAdapter(private val title: String) : BaseBindingAdapter<Item>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.bannerLayout, parent, false)
        return BannerHolder(view)
    }

    inner class BannerHolder(view: View) : BindingViewHolder<Item, FontScaleLayoutBinding>(view) {
        // [model]
        val model : TransitionInfo by lazy {
            // Built lazily, once per holder, on the first bind. It lists the subtitle, title and
            // icon views in that order, and is then reused by every later bind.
            TransitionInfo(title, view.rootView, arrayListOf(
                binding.subtitleText,
                binding.titleText,
                binding.icon),
                arrayListOf()) }

        // [Overriding Methods]
        override fun bindData(data: Item) {
            binding.subtitleText.text = data.key
            binding.titleText.text = data.description
            val tags = data.tags
            // With null or empty tags, an empty string is still passed to the loader, so the icon
            // is loaded on every bind.
            val url = if (!tags.isNullOrEmpty()) tags[0] else ""
            NativeImageLoader.defaultInstance.loadInto(binding.icon, url)
            data.sourceRef?.accept(model)
        }
    }
}
