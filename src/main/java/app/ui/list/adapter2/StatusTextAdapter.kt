/*
 * Fills a withdrawal record row with its date, amount and status text, then colors the status by
 * matching that text against decoded status labels.
 */
package app.ui.list.adapter2

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.reward.model.WithdrawResponse.WithdrawRecord
import app.base.res.WithdrawLayoutIds
import app.base.res.ViewIds

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class StatusTextAdapter :
    BaseQuickAdapter<WithdrawRecord, BaseViewHolder>(WithdrawLayoutIds.item_withdraw_record) {
    override fun convert(holder: BaseViewHolder, item: WithdrawRecord) {
        val tvOpen = holder.getView<TextView>(ViewIds.tv_status)
        holder.setText(ViewIds.tv_date, item.date)
        holder.setText(ViewIds.tv_amount, item.amount)
        tvOpen.text = item.desc
        // There is no fallback branch, so a status that matches none of the labels keeps whatever
        // text color the reused view already had.
        when (item.desc) {
            // Color.parseColor throws IllegalArgumentException if a decoded color string is not a
            // valid color.
            StringDecoder2.decode(byteArrayOf(), 46) -> tvOpen.setTextColor(
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 97))
            )

            StringDecoder2.decode(byteArrayOf(), 51) -> tvOpen.setTextColor(
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 7))
            )

            StringDecoder2.decode(byteArrayOf(), 227) -> tvOpen.setTextColor(
                Color.parseColor(StringDecoder2.decode(byteArrayOf(), 212))
            )
        }
    }
}
