/*
 * Renders TaggedFlag items as stat rows, each inflated from item_stat and bound through a
 * RetrofitApi binding that shows tag.amount. Items whose tag is complete get the income colour and
 * background. Other items switch between enabled and disabled styling based on item.enabled.
 * Clicks go to itemClickListener only for items whose tag is not complete, with the item read back
 * from adapter.items at the holder's position.
 */
package app.ui.stats.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.DataBindingAdapter
import app.sdk.helper.DebouncedClicks
import app.fragment.router.AppContext as AppContextProvider
import app.main.client.mobile.base.R
import app.main.client.mobile.base.databinding.RetrofitApi
import app.cache.flags.TaggedFlag

class StatDelegate : DataBindingAdapter<TaggedFlag>() {

    inner class StatViewHolder(view: View) : BindingViewHolder<TaggedFlag, RetrofitApi>(view) {
        init {
            DebouncedClicks.setOnDebouncedInvokeListener(view) {
                // When no listener is set, the click is silently dropped.
                val listener = itemClickListener ?: return@setOnDebouncedInvokeListener
                val item = adapter.items[position] as TaggedFlag
                // Complete items ignore clicks, which matches their fixed income styling in bind.
                if (!item.tag.isComplete) {
                    listener.onItemClick(it, position, item)
                }
            }
        }

        override fun bind(item: TaggedFlag) {
            binding.countText.text = item.tag.amount
            if (item.tag.isComplete) {
                binding.countText.setTextColor(AppContextProvider.context.resources.getColor(R.color.stat_income))
                binding.labelText.setTextColor(AppContextProvider.context.resources.getColor(R.color.stat_income))
                binding.container.setBackgroundResource(R.drawable.bg_stat_income)
            } else {
                // Both branches set the same two text colours and the background, so a recycled
                // holder never keeps styling from the previous item's state.
                val enabled = item.enabled
                val color = if (enabled) R.color.stat_enabled else R.color.stat_disabled
                binding.countText.setTextColor(AppContextProvider.context.resources.getColor(color))
                binding.labelText.setTextColor(AppContextProvider.context.resources.getColor(color))
                binding.container.setBackgroundResource(
                    if (enabled) R.drawable.bg_stat_enabled else R.drawable.bg_stat_disabled
                )
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatViewHolder {
        val view = inflater.inflate(R.layout.item_stat, parent, false)
        return StatViewHolder(view)
    }
}
