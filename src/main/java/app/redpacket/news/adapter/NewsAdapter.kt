/*
 * Shows a list of Selection items in one of two row layouts, chosen by each item's itemType. The
 * init block pairs each type with its layout, and convert sends each bound row to the matching
 * bind method. Both row kinds show the 1-based row number and a dot that is visible only while the
 * item is selected. Badge rows also change their background for the third row.
 */
package app.redpacket.news.adapter

import android.view.View
import android.widget.TextView
import com.app.client.running.news.DrawableRes
import com.app.client.running.news.LayoutIdConstants
import com.app.client.running.news.ViewId
import app.ui.layout.token.Selection
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewsAdapter : BaseMultiItemQuickAdapter<Selection, BaseViewHolder>() {

    init {
        // convert handles only these two type values, so an item with any other itemType is left
        // unbound.
        addItemType(NewsAdapter.TYPE_BADGE, LayoutIdConstants.item_badge)
        addItemType(NewsAdapter.TYPE_NUMBER, LayoutIdConstants.item_number)
    }
    companion object {
        const val TYPE_BADGE = 1
        const val TYPE_NUMBER = 2
    }

    fun bindNumberItem(holder: BaseViewHolder, selection: Selection) {
        val vDot = holder.getView<View>(ViewId.v_dot)
        val tvNumber = holder.getView<TextView>(ViewId.tv_number)
        vDot.visibility = if (selection.isSelected) View.VISIBLE else View.GONE
        // The number comes from the holder's layoutPosition at bind time, not from the item. For
        // example, position 0 shows 1.
        tvNumber.text = "" + (holder.layoutPosition + 1) + ""
    }


    fun bindBadgeItem(holder: BaseViewHolder, selection: Selection) {
        val vDot = holder.getView<View>(ViewId.v_dot)
        // The background is set on every bind, including the default branch, so a recycled holder
        // that last showed position 2 does not keep the third-row background.
        val ivBg = holder.getView<View>(ViewId.iv_bg)
        val ivNumber = holder.getView<TextView>(ViewId.tv_badge_number)
        // The third item uses its own background
        ivBg.setBackgroundResource(
            if (holder.layoutPosition == 2) DrawableRes.bg_badge_third else DrawableRes.bg_badge_default
        )
        vDot.visibility = if (selection.isSelected) View.VISIBLE else View.GONE
        ivNumber.text = "" + (holder.layoutPosition + 1) + ""
    }

    /**
     * Dispatches on the item's own itemType, so the item and the layout registered for its type
     * must agree.
     */
    override fun convert(holder: BaseViewHolder, item: Selection) {
        when (item.itemType) {
            TYPE_BADGE -> bindBadgeItem(holder, item)
            TYPE_NUMBER -> bindNumberItem(holder, item)
        }
    }
}
