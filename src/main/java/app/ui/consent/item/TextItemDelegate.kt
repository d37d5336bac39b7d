/*
 * Displays each Item as a row of three text fields and, when the item has a source reference,
 * passes it a TransitionInfo describing that row, built from the delegate's title, the row's root
 * view and the three text views.
 */
package app.ui.consent.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.news.impl.LayoutIds

import app.ui.databinding.TextItemBinding

import app.base.ui.adapter.BaseBindingAdapter
import app.config.Item
import app.config.TransitionInfo

class TextItemDelegate(private val title: String) : BaseBindingAdapter<Item>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        return TextItemViewHolder(inflater.inflate(LayoutIds.textItem, parent, false))
    }

    inner class TextItemViewHolder(view: View) : BaseBindingAdapter.BindingViewHolder<Item, TextItemBinding>(view) {
        // Built on first use from the row's root view and its three text views.
        val lazyState: Lazy<TransitionInfo> = lazy {
            TransitionInfo(
                    title, view.rootView, arrayListOf(binding.keyText, binding.versionText, binding.descriptionText), ArrayList()
            )
        }

        val state: TransitionInfo
            get() = lazyState.value

        override fun bindData(t: Item) {
            binding.keyText.text = t.key
            binding.versionText.text = t.version
            binding.descriptionText.text = t.description
            // Runs after the texts are set, and because the lazy value is cached, every later bind
            // on this holder passes the same TransitionInfo.
            t.sourceRef?.accept(state)
        }
    }
}
