/*
 * BaseQuickAdapter inflates purse_item_grid for each cell and calls convert for each item, which
 * writes the item's title and value into that cell's two text views.
 */
package com.running.app.wallet.purse.adapter.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.running.app.wallet.purse.R
import com.running.app.wallet.purse.viewmodel.FundsViewModel.FundsItem

/** The wallet's grid: the coins of each kind of reward. */
class GridAdapter : BaseQuickAdapter<FundsItem, BaseViewHolder>(R.layout.purse_item_grid) {
    override fun convert(holder: BaseViewHolder, item: FundsItem) {
        holder.setText(R.id.purse_item_title, item.title)
        holder.setText(R.id.purse_item_value, item.value)
    }
}
