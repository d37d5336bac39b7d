/*
 * Shows sleep history rows as three view types: 0 is a header with a date, 1 is a record with
 * content and date, and 2 is a footer. The library picks each row's layout from the entity's item
 * type.
 */
package app.sleep.ui.list

import app.databinding.ids.LayoutIds
import app.databinding.ids.ResourceIds
import app.sleep.data.SleepHistoryEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SleepRecordAdapter :
    BaseMultiItemQuickAdapter<SleepHistoryEntity, BaseViewHolder>() {

    init {
        addItemType(0, LayoutIds.recordHeader)
        addItemType(1, LayoutIds.recordItem)
        addItemType(2, LayoutIds.recordFooter)
    }

    override fun convert(holder: BaseViewHolder, item: SleepHistoryEntity) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(ResourceIds.recordHeaderDate, item.date)
            }
            // Footer rows (type 2) fall through the when block, so no data is bound to them.
            1 -> {
                holder.setText(ResourceIds.recordContent, item.content)
                holder.setText(ResourceIds.recordDate, item.date)
            }
        }
    }
}
