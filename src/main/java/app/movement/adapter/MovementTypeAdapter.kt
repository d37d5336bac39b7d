/*
 * Shows a history list with three row kinds, chosen by each entity's itemType: 0 is a date header,
 * 1 is a content row and 2 is a footer. Each number registered in init must match the itemType
 * values put on MovementHistoryEntity.
 */
package app.movement.adapter

import app.databinding.ids.LayoutIds
import app.databinding.ids.ResourceIds
import app.movement.model.MovementHistoryEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as MultiTypeAdapter

class MovementTypeAdapter : MultiTypeAdapter<MovementHistoryEntity, BaseViewHolder> () {

    init {
        addItemType( 0, LayoutIds.movementHistoryDate)
        addItemType( 1, LayoutIds.movementHistoryContent)
        addItemType( 2, LayoutIds.movementHistoryFooter)
    }

    // Type 0 shows only the date, type 1 the content with its date; type 2 binds nothing.
    override fun convert(holder: BaseViewHolder, item: MovementHistoryEntity) {
        // itemViewType comes from the item's itemType, so it matches the keys registered in init.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(ResourceIds.date, item.date)
            }
            1 -> {
                holder.setText(ResourceIds.title, item.content)
                holder.setText(ResourceIds.subTitle, item.date)
            }
        }
    }
}
