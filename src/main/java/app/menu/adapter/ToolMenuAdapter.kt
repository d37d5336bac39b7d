/*
 * Binds each MenuItem2 into a footer-layout row the same way as the shortcut list, and runs a
 * fixed action for each row position when tapped. Each handled tap first calls an ActionRunner
 * method. It then either sends a local broadcast with a decoded action string or asks
 * ARouterHelper to navigate to a decoded route.
 */
package app.menu.adapter

import android.content.Intent
import android.view.View
import app.action.dispatch.ActionRunner
import app.core.context.AppContextProvider
import app.menu.model.MenuItem2
import app.router.ARouterHelper
import app.support.broadcast.LocalBroadcastHelper
import app.ui.ids2.LayoutIds
import app.ui.ids2.ViewIds
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToolMenuAdapter : BaseQuickAdapter<MenuItem2, BaseViewHolder>(LayoutIds.footerLayoutId) {
    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        holder.setImageResource(ViewIds.contentId, item.iconRes)
        holder.setText(ViewIds.avatarId, item.title)
        holder.setText(ViewIds.timeId, item.path)
        holder.itemView.setOnClickListener(ToolItemClickListener(holder))
    }
    class ToolItemClickListener(val holder: BaseViewHolder) : View.OnClickListener {
        // The item's position in the list selects the action to run.
        override fun onClick(v: View) {
            // Any position other than 0, 1 or 2 matches no branch and is ignored.
            when (holder.layoutPosition) {
                0 -> {
                    // The ActionRunner call is made before the broadcast is sent.
                    ActionRunner.runActionB108()
                    LocalBroadcastHelper.getInstance(
                        AppContextProvider.getContext()).sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(),165)))
                }
                1 -> {
                    ActionRunner.runActionB170()
                    // Unlike the other two positions, this one routes through ARouterHelper
                    // instead of sending a local broadcast.
                    ARouterHelper.getInstance().build(TextDecoder.decode(byteArrayOf(),61)).navigation()
                }
                2 -> {
                    ActionRunner.runActionB214()
                    LocalBroadcastHelper.getInstance(
                        AppContextProvider.getContext()).sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(),180)))
                }
            }
        }
    }
}
