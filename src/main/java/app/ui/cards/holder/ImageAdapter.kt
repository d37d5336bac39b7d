/*
 * Builds list rows that have a footer: onCreateViewHolder inflates list_item_binding_d into an
 * ImageHolder. The holder's overrides map the binding's views onto the slots the CardViewHolder
 * base reads, and every holder returns the single loader given to the adapter.
 */
package app.ui.cards.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ResultCallback2
import app.ad.presenter.state.AdEvent
import app.ad.presenter.request.AdRequest
import app.news.impl.LayoutIds
import app.ui.databinding.ListItemBindingD

/**
 * Binds a feed row with an image, title and footer text.
 */
internal class ImageAdapter(
    private val loader: ResultCallback2<AdEvent<AdRequest>>
) : CardItemHolder() {

    /**
     * Same mapping as CardHolder plus getFooterView, so the base class also gets a text view for
     * the footer.
     */
    inner class ImageHolder(view: View) : CardViewHolder<ListItemBindingD>(view) {
        override fun getContainer(): ViewGroup = binding.adContainer
        override fun getTitleView(): TextView = binding.titleText
        override fun getCardProvider() = loader
        override fun getPreviewView(): ImageView = binding.previewImage
        override fun getClickTarget(): View = binding.clickArea
        override fun getHiddenContainer(): ViewGroup = binding.hiddenContainer
        override fun getFooterView(): TextView = binding.footerText
        override fun getAttachContainer(): ViewGroup = binding.attachContainer
    }

    /**
     * The parent is passed only for layout params, and RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        ImageHolder(inflater.inflate(LayoutIds.list_item_binding_d, group, false))
}
