/*
 * Shows an AppEntry as a recycler row with an icon and a line of text. onCreateViewHolder inflates
 * the row and the view holder finds its two child views once. onBindViewHolder then copies the
 * entry's icon and description into them.
 */
package app.feed.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.recycler.ItemBinder
import app.startup2.LayoutIds
import app.startup2.ViewIds
import app.ad.dao.AppEntry

class IconTextBinder : ItemBinder<AppEntry, IconTextBinder.IconTextViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): IconTextViewHolder {
        // Passing false leaves the inflated row detached from the parent, because RecyclerView
        // attaches rows itself while still using the parent's layout params.
        val v = inflater.inflate(LayoutIds.icon_text_item, group, false)
        return IconTextViewHolder(v)
    }

    override fun onBindViewHolder(holder: IconTextViewHolder, item: AppEntry) {
        holder.iconView.setImageDrawable(item.icon)
        // The title view shows the entry's description field, not a name.
        holder.titleView.text = item.description
    }

    /**
     * The views are looked up once, when the holder is created, so each later bind only sets
     * values on them.
     */
    inner class IconTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(ViewIds.app_icon)
        val titleView: TextView = view.findViewById(ViewIds.app_title)
    }
}
