/*
 * Binds each MenuItem2 to a row of item_menu, putting its title with a left icon taken from its
 * id, and on the right either its subtitle text or an arrow icon when the subtitle is null or
 * empty.
 */
package app.menu.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.core.util.common.helper.Loading
import app.core.util.common.helper.Value
import app.core.util.module.main.R
import app.menu.item.MenuItem2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 菜单列表适配器 */
class MenuAdapter(list: MutableList<MenuItem2>) : BaseQuickAdapter<MenuItem2, BaseViewHolder>(R.layout.item_menu, list) {

    init {
        ooO0Oo0O(R.id.menu_item_container)
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val subtitle = holder.getView<AppCompatTextView>(R.id.tv_subtitle)
        title.text = item.title

        val resId: Int = item.id
        val drawable = ContextCompat.getDrawable(context, resId)
        // setCompoundDrawables uses the bounds already set, so without this the icon would have
        // zero size; a null drawable leaves the row without a left icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        title.setCompoundDrawables(drawable, null, null, null)

        // 没有副标题时在右侧显示图标，否则显示副标题文字
        when (if (item.subtitle.isNullOrEmpty()) Value(Unit) else Loading) {
            is Value<*> -> {
                val infoDrawable = ContextCompat.getDrawable(context, R.drawable.ic_menu_arrow)
                infoDrawable?.setBounds(0, 0, infoDrawable.minimumWidth, infoDrawable.minimumHeight)
                subtitle.setCompoundDrawables(null, null, infoDrawable, null)
            }
            Loading -> {
                subtitle.text = item.subtitle
                // Clears any arrow left from earlier binding, since rows are reused.
                subtitle.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
