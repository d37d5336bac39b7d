/*
 * Supplies the detail card layout to the binding-based list adapter. Its holder maps every
 * optional accessor except subtitle and the large image to binding views. As a result, bindData
 * fills the title, footer and preview, wires clicks on the click area, and binds the provider
 * passed to the constructor.
 */
package app.ui.cards.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.data.model.ResultCallback2
import app.news.impl.LayoutIds
import app.ui.databinding.ListItemBindingC

class DetailCardAdapter(
    private val provider: ResultCallback2<AdEvent<AdRequest>>
) : CardItemHolder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailCardHolder(
            inflater.inflate(LayoutIds.detail_card, parent, false)
        )
    }

    inner class DetailCardHolder(view: View) : CardViewHolder<ListItemBindingC>(view) {

        override fun getAttachContainer(): ViewGroup? {
            return binding.attachContainer
        }

        /**
         * Only the click area gets the listener, so taps elsewhere on the card do not reach the
         * item's click listener.
         */
        override fun getClickTarget(): View? {
            return binding.clickArea
        }

        override fun getContainer(): ViewGroup? {
            return binding.container
        }

        override fun getCardProvider(): ResultCallback2<AdEvent<AdRequest>>? {
            return provider
        }

        override fun getFooterView(): TextView? {
            return binding.footerText
        }

        override fun getHiddenContainer(): ViewGroup? {
            return binding.hiddenContainer
        }

        /**
         * The preview becomes visible only when the item has a non-recycled icon. bindData never
         * hides it again afterwards.
         */
        override fun getPreviewView(): ImageView? {
            return binding.previewImage
        }

        override fun getTitleView(): TextView? {
            return binding.titleText
        }
    }
}
