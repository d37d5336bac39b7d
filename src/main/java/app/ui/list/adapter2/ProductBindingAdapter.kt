/*
 * Binds each ItemState to an option row, showing a selected or unselected icon, the option's money
 * text, and a coin amount scaled down by ten thousand.
 */
package app.ui.list.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import app.feature.reward.withdraw.ui.list.model.ItemState
import app.base.res.WithdrawLayoutIds
import app.base.res.ViewIds
import app.base.res.DrawableIds
import app.base.res.databinding.ItemBinding

import app.util.text.codec.strings.StringDecoder

class ProductBindingAdapter :
    BaseQuickAdapter<ItemState, BaseDataBindingHolder<ItemBinding>>(WithdrawLayoutIds.item_withdraw_option) {

    init {
        // Registers the option layout for child clicks, so taps reach the adapter's child-click
        // listener.
        addChildClickViewIds(ViewIds.option_layout)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: ItemState) {
        if (item.isSelected) {
            holder.dataBinding?.iconView?.setImageResource(DrawableIds.ic_option_selected)
        } else {
            holder.dataBinding?.iconView?.setImageResource(DrawableIds.ic_option_unselected)
        }
        // A null info or null money falls back to a decoded string.
        holder.dataBinding?.titleView?.text = item.info?.money ?: StringDecoder.decode(byteArrayOf(), 112)
        // Null or non-integer coins count as 0, and integer division truncates, so "25000" shows 2
        // between the decoded prefix and suffix.
        holder.dataBinding?.amountView?.text =
            "${StringDecoder.decode(byteArrayOf(), 108)}${(item.info?.coins?.toIntOrNull() ?: 0) / 10000}${StringDecoder.decode(byteArrayOf(), 218)}"
    }
}
