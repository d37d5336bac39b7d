/*
 * Shows MenuItem2 rows in one of three layouts chosen by view type, and fills in text only for
 * types 0 and 1.
 */
package app.ui.adapter2

import app.R
import app.base.adapter.MultiTypeAdapter
import app.data.model3.MenuItem2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MenuAdapter : MultiTypeAdapter<MenuItem2, BaseViewHolder>() {
    init {
        // view types: 0 = text only, 1 = key/value, 2 = no bound content
        addItemLayout(0, R.layout.item_menu_text)
        addItemLayout(1, R.layout.item_menu_key_value)
        addItemLayout(2, R.layout.item_menu_blank)
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        // Type 2, and any type with no branch here, falls through the when and binds nothing.
        when (holder.itemViewType) {
            0 -> holder.setText(R.id.tv, item.value)
            1 -> {
                holder.setText(R.id.tvKey, item.title)
                holder.setText(R.id.tvValue, item.value)
            }
        }
    }
}
