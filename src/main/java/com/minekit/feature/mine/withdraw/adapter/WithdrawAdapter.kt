/*
 * Fills each withdrawal row's text from its option's amount and marks the chosen row through the
 * view's selected state.
 */
package com.minekit.feature.mine.withdraw.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minekit.feature.mine.withdraw.model.WithdrawItem
import net.deandroidwk.daectstech.R

/** The mine page's withdrawal options: each shows the gold it costs; the chosen one is marked. */
class WithdrawAdapter : BaseQuickAdapter<WithdrawItem, BaseViewHolder>(R.layout.run_mine_item_withdraw) {
    override fun convert(holder: BaseViewHolder, item: WithdrawItem) {
        holder.getView<TextView>(R.id.mine_withdraw_item_text).apply {
            // A missing option or amount fills the format with an empty string instead of null.
            text = context.getString(R.string.mine_withdraw_item, item.value?.amount ?: "")
            isSelected = item.isChecked
        }
    }
}
