/*
 * Binds each MenuItem2 into a list row and turns a tap on that row into navigation: convert fills
 * the row from the item and attaches a listener that, when clicked, passes a decoded route to
 * navigate.
 */
package app.menu.adapter

import android.view.View
import app.core.context.AppContextProvider
import app.menu.model.MenuItem2
import app.sdk.helper.navigate
import app.ui.ids2.LayoutIds
import app.ui.ids2.ViewIds
import app.util.text.codec.strings.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShortcutMenuAdapter : BaseQuickAdapter<MenuItem2, BaseViewHolder>(LayoutIds.itemLayoutId) {
    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        holder.setImageResource(ViewIds.contentId, item.iconRes)
        holder.setText(ViewIds.avatarId, item.title)
        holder.setText(ViewIds.timeId, item.path)
        // This listener is set on every bind, replacing the one left by whatever item this
        // recycled row showed before.
        holder.itemView.setOnClickListener(ShortcutItemClickListener(holder))
    }
    class ShortcutItemClickListener(val holder: BaseViewHolder) : View.OnClickListener {
        // The item's position in the list selects the navigation target.
        override fun onClick(v: View) {
            // Positions other than 0 and 1 match no branch, so taps on those rows do nothing.
            when (holder.layoutPosition) {
                0 -> {
                    navigate(AppContextProvider.getContext(), StringDecoder.decode(byteArrayOf(),131))
                }
                1 -> {
                    navigate(AppContextProvider.getContext(), StringDecoder.decode(byteArrayOf(),24))
                }
            }
        }
    }
}
