/*
 * Binds NamedValue items into a multi-type list and picks one of three registered layouts for each
 * item type. convert fills only the text views of the album and name/value layouts.
 */
package app.feature.detail.adapter

import app.feature.detail.R
import app.library.model.NamedValue
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter as BaseMultiItemAdapter

/**
 * 详情页多类型列表适配器
 */
class DetailAdapter : BaseMultiItemAdapter<NamedValue, BaseViewHolder>() {

    init {
        // 注册三种条目类型及其布局
        addItemType(0, R.layout.item_album)
        addItemType(1, R.layout.item_named)
        addItemType(2, R.layout.item_title)
    }

    /**
     * 数据绑定逻辑
     * @param helper ViewHolder实例
     * @param item NamedValue数据对象
     */
    override fun convert(helper: BaseViewHolder, item: NamedValue) {
        // The view type is the item type registered in init, so the view ids used in each branch
        // must exist in the layout registered for that type.
        when (helper.itemViewType) {
            0 -> {
                helper.setText(R.id.album_title, item.value)
            }
            1 -> {
                helper.setText(R.id.name, item.name)
                helper.setText(R.id.value, item.value)
            }
        }
    }
}
