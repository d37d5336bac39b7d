/*
 * Shows a CacheTask as a recycler row: the task name goes in the title, and the task's numeric
 * state decides whether an icon or a progress bar is visible. Each bind sets the visibility of
 * both views, so a recycled holder never keeps the previous item's icon or bar. GONE also removes
 * the hidden view from layout, so the visible one can take its space.
 */
package app.feed.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.recycler.ItemBinder
import app.startup2.LayoutIds
import app.startup2.ViewIds
import app.ad.dao.CacheTask

class StatusBinder : ItemBinder<CacheTask, StatusBinder.StatusViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): StatusViewHolder {
        return StatusViewHolder(inflater.inflate(LayoutIds.status_item, group, false))
    }

    override fun onBindViewHolder(holder: StatusViewHolder, item: CacheTask) {
        holder.titleView.text = item.name
        // State 3 shows the icon; every other state shows the progress bar
        when (item.state) {
            3 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
            }
            // State 2 gives the same result as the else branch. For example, states 2 and 0 both
            // hide the icon and show the progress bar.
            2 -> {
                holder.iconView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
            else -> {
                holder.iconView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The three child views are found once per holder and reused on every bind of a recycled row.
     */
    inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(ViewIds.title)
        val iconView: ImageView = view.findViewById(ViewIds.statusIcon)
        val progressBar: ProgressBar = view.findViewById(ViewIds.progress)
    }
}
