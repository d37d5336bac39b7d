/*
 * Draws one row per ToggleState, showing the swap icon as on and clickable when the state is
 * enabled and as off and unclickable otherwise.
 */
package app.reward.client.android.main.ui.toggle

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.reward.client.android.main.R
import com.reward.client.android.main.databinding.ItemBinding
import app.core.util.common.helper.Loading
import app.core.util.common.helper.Value

/**
 * An adapter for toggle input list
 */
class ToggleAdapter : BaseQuickAdapter<ToggleState, BaseDataBindingHolder<ItemBinding>>(R.layout.js_item_toggle) {

    init {
        // Registering iv_swap sends taps on that icon to the adapter's child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.iv_swap)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: ToggleState) {
        // The enabled flag becomes Value(Unit) or Loading, and the when below styles the row from
        // that result.
        val toggleStatus = if (item.enabled) {
            holder.dataBinding?.ivSwap?.setImageResource(R.drawable.ic_swap_on)
            holder.dataBinding?.ivSwap?.isEnabled = true
            Value(Unit)
        } else {
            Loading
        }
        // Recycled holders keep their last look, so each branch sets both the drawable and
        // isEnabled; with a null dataBinding the safe calls change nothing.
        when (toggleStatus) {
            is Value -> toggleStatus.value
            Loading -> {
                holder.dataBinding?.ivSwap?.setImageResource(R.drawable.ic_swap_off)
                holder.dataBinding?.ivSwap?.isEnabled = false
            }
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ItemBinding> {
        return BaseDataBindingHolder(view)
    }
}
