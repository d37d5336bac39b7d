/*
 * Supplies one card layout to the binding-based list adapter and wraps each inflated view in a
 * holder. Every holder gets the provider passed to the constructor, and the shared base-holder
 * logic binds it.
 */
package app.ui.cards.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.data.model.ResultCallback2
import app.news.impl.LayoutIds
import app.ui.databinding.BasicCardBinding

class BasicCardAdapter(
    private val provider: ResultCallback2<AdEvent<AdRequest>>
) : CardItemHolder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BasicCardHolder(
            inflater.inflate(LayoutIds.basic_card, parent, false)
        )
    }

    /**
     * Only the container, attach container and hidden container are mapped. Title, subtitle,
     * footer, image, preview and click target keep their null defaults, so binding this card only
     * moves the anchor view, starts loading and binds the provider.
     */
    inner class BasicCardHolder(view: View) : CardViewHolder<BasicCardBinding>(view) {

        override fun getAttachContainer(): ViewGroup? {
            return binding.attachContainer
        }

        override fun getContainer(): ViewGroup? {
            return binding.container
        }

        override fun getCardProvider(): ResultCallback2<AdEvent<AdRequest>>? {
            return provider
        }

        override fun getHiddenContainer(): ViewGroup? {
            return binding.hiddenContainer
        }
    }
}
