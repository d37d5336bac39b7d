/*
 * Shows a nullable list of Item rows in a RecyclerView, each with a label and an icon picked by
 * the item's enabled flag. Each row view is inflated from item_clickable. Each holder registers
 * itself through DebouncedClicks, so taps reach the shared listener with the row view, position
 * and item. Assigning items rebinds every row, and getItemImageAt lets callers reach the icon of a
 * row that is currently laid out.
 */
package app.ui.list2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.client.main.R
import app.model.values.Item
import app.sdk.helper.DebouncedClicks
import common.view.util.ViewUtils

class ClickableItemAdapter(items: List<Item>?) :
    RecyclerView.Adapter<ClickableItemAdapter.ItemViewHolder>() {

    /**
     * Declared inner so that onClick can read the adapter's listener and items.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val image: AppCompatImageView = view.findViewById(R.id.item_icon)
        val text: AppCompatTextView = view.findViewById(R.id.item_label)

        init {
            // Registration happens once per holder, not per bind, so a recycled holder keeps its
            // click handling.
            DebouncedClicks.setOnDebouncedClickListener(view, this)
        }

        override fun onClick(view: View) {
            // Nothing happens while no listener is set, and the item is looked up at click time by
            // the holder's current layout position.
            listener?.onItemClick(
                view,
                layoutPosition,
                items?.get(layoutPosition)
            )
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: Item?)
    }

    var items: List<Item>? = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the same list is set again.
            notifyDataSetChanged()
        }

    var listener: OnItemClickListener? = null

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(group: ViewGroup, i: Int): ItemViewHolder {
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.item_clickable, group, false)
        return ItemViewHolder(view)
    }

    fun getItemImageAt(view: RecyclerView, i: Int): View? {
        // Gives null when no holder is attached at that position, for example when the row is
        // scrolled off screen.
        val holder = view.findViewHolderForLayoutPosition(i)
        return if (holder is ItemViewHolder) holder.image else null
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val item = items?.get(i)
        // Each bind writes the row index into the item, so the third row's item gets code 2.
        item?.code = i
        holder.text.text = item?.label
        // A null item gets the disabled icon and an empty label.
        if (item != null && item.enabled) {
            ViewUtils.setImage(holder.image, R.drawable.ic_item_enabled)
        } else {
            ViewUtils.setImage(holder.image, R.drawable.ic_item_disabled)
        }
    }
}
