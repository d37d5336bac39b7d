package app.step.adapter

import android.util.Log
import ad.dialog.timer.formatDate
import app.databinding.ids.LayoutIds
import app.databinding.ids.ResourceIds
import app.databinding.ids.StepColors
import app.step.model2.StepItem
import com.cc.bb.apacket13.step.view.VerticalProgress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StepAdapter :
    BaseQuickAdapter<StepItem, BaseViewHolder>(
        LayoutIds.stepItem
    ) {


    /**
     * Fills one row per StepItem: the date as "MM.dd", the vertical bar filled to the item's share
     * of its max, and colours picked by isChecked.
     */
    override fun convert(holder: BaseViewHolder, item: StepItem) {
        holder.setText(
            ResourceIds.stepDate,
            formatDate(
                item.time,
                "MM.dd"
            )
        )
        val progress = holder.getView<VerticalProgress>(ResourceIds.stepProgress)
        // Uses floating division, so it never throws; for example, progress 3000 and max 6000 give
        // 50.0. A max of zero gives Infinity or NaN, not an exception.
        val p = item.progress.toFloat() / item.max * 100
        Log.i("StepAdapter", "convert: $p")
        // Both branches pass the same percentage; only the text and bar colours differ.
        if (item.isChecked) {
            holder.setTextColorRes(ResourceIds.stepDate, StepColors.checkedText)
            // toInt truncates toward zero, so 49.9 becomes 49.
            progress.setProgressWithColor(p.toInt(), StepColors.checkedBar)
        } else {
            holder.setTextColorRes(ResourceIds.stepDate, StepColors.uncheckedText)
            progress.setProgressWithColor(p.toInt(), StepColors.uncheckedBar)
        }
    }


}
