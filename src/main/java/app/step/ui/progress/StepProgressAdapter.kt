/*
 * Binds each DailyStepRecord to a row showing its formatted date and a vertical progress bar. The
 * bar length is the share of the goal reached, and its colour depends on the reached flag.
 */
package app.step.ui.progress

import android.util.Log
import ad.dialog.timer.DateFormatter
import app.res.ids2.LayoutIds
import app.res.ids2.ResourceIds
import app.res.ids2.ViewIds
import app.step.model.DailyStepRecord
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.walk_run.module_step.view.VerticalProgress

class StepProgressAdapter : BaseQuickAdapter<DailyStepRecord, BaseViewHolder>(LayoutIds.layoutItem, null) {

    override fun convert(helper: BaseViewHolder, item: DailyStepRecord) {
        val dateViewId = ViewIds.mainLayout
        helper.setText(dateViewId, DateFormatter.format(item.date, TextDecoder.decode(byteArrayOf(),47)))
        val progressView = helper.getView<VerticalProgress>(ViewIds.contentLayout)
        // share of the goal reached, in percent
        val percent = (item.steps.toFloat() / item.goal.toFloat() * 100)
        Log.i(StringDecoder.decode(byteArrayOf(),12), TextDecoder.decode(byteArrayOf(),224) + percent)
        // The same colour id is used for the date text and the bar, so both rows of state match.
        val rawColorId: Int = if (item.reached) {
            ResourceIds.colorPrimary
        } else {
            ResourceIds.colorAccent
        }
        helper.setTextColorRes(dateViewId,rawColorId)
        // toInt truncates, so 66.7 draws as 66.
        progressView.updateProgress(percent.toInt(), rawColorId)
    }

}
