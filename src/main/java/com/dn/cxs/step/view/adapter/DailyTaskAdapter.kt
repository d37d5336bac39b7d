/*
 * Binds one TaskItem to one tile of the item_virun_daily_task layout. convert runs for every bound
 * or recycled holder, so it sets every field on each call.
 */
package com.dn.cxs.step.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.main.module.common.tasks.TaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.deandroidwk.daectstech.R

/** The run home's task grid: each tile's picture, title, description and corner badge. */
class DailyTaskAdapter : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_virun_daily_task) {
    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        holder.itemView.background = item.bg.build()
        holder.getView<ImageView>(R.id.task_icon).setImageResource(item.icon)
        holder.setText(R.id.task_title, item.title)
        holder.setText(R.id.task_desc, item.desc)
        holder.getView<TextView>(R.id.task_badge).apply {
            // A null or empty badge hides the view, so a recycled tile never keeps an earlier
            // item's badge.
            visibility = if (item.badge.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = item.badge
        }
    }
}
