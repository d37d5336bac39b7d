/*
 * Binds each ItemGroup.Item to a date layout by formatting its offset into the date view.
 */
package app.step.ui.date

import app.res.ids2.LayoutIds
import app.res.ids2.ViewIds
import app.model.group.ItemGroup
import app.util.text.codec.strings.TextDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class StepDateAdapter : BaseQuickAdapter<ItemGroup.Item, BaseViewHolder>(LayoutIds.layoutDate, null) {

    /**
     * If the pattern is rejected, this stays null and each row's date text is set to null.
     */
    private val dateFormat by lazy {
        try {
            SimpleDateFormat(TextDecoder.decode(byteArrayOf(),162))
        } catch (e: Exception) {
            null
        }

    }

    override fun convert(helper: BaseViewHolder, item: ItemGroup.Item) {
        val dateViewId = ViewIds.dateView
        // DateFormat.format(Object) accepts either a Date or a Number of epoch milliseconds.
        helper.setText(dateViewId, dateFormat?.let { it.format(item.offset) })
    }
}
