/*
 * Binds each prize to one lottery_item_prize row. The button is labeled with the prize id and
 * enabled from the prize's availability. Clicks on it go to the adapter's child-click listener.
 */
package com.app.core.lottery.mvvm.view.adapter

import android.widget.TextView
import com.app.core.lottery.R
import com.app.core.lottery.mvvm.model.LotteryInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The extra-spin prizes under the wheel; a prize's button takes it while it is available. */
class PrizeAdapter(list: MutableList<LotteryInfo.Prize>) :
    BaseQuickAdapter<LotteryInfo.Prize, BaseViewHolder>(R.layout.lottery_item_prize, list) {

    init {
        // Registers btn_prize for child clicks; while disabled, the button delivers no clicks.
        addChildClickViewIds(R.id.btn_prize)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.Prize) {
        holder.getView<TextView>(R.id.btn_prize).apply {
            // The label is the lottery_prize_label format filled with the id, e.g. prize 2 gets
            // that string with 2 in it.
            text = context.getString(R.string.lottery_prize_label, item.id)
            isEnabled = item.isAvailable
        }
    }
}
