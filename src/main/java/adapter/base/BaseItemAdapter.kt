/*
 * Inflates the layout given at construction for each new holder, lets the subclass build the
 * holder from that view, and then attaches the item and child click and long-click listeners to
 * it. Binding only forwards each item to the holder's own bind. Listeners are wired only in
 * onCreateViewHolder, so a listener set after a holder exists never reaches that holder.
 */
package adapter.base

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import holder.BaseViewHolder2
import listener.OnItemChildClickListener
import listener.OnItemChildLongClickListener
import listener.OnItemClickListener
import listener.OnItemLongClickListener
import app.recycler.binder.ItemBinder
import app.util.text.codec.strings.StringDecoder
import view.click.ViewUtils

/**
 * The layout resource id is inflated again for every holder this binder creates.
 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder2<T>>(val layoutResId: Int) : ItemBinder<T, VH>() {
    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null

    //需要响应单击事件的所有子view
    private val childClickViewIds = mutableSetOf<Int>()
    private var childClickListener: OnItemChildClickListener? = null

    private var childLongClickListener: OnItemChildLongClickListener? = null

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * 绑定监听
     */
    private fun bindViewClickListener(viewHolder: VH) {
        //对需要设置点击事件的View进行事件设置
        val childClickListener = this.childClickListener
        // Each listener is copied to a local first so that the lambdas keep the listener present
        // when the holder was created; when it is null, no child click listeners are set at all.
        if (childClickListener != null) {
            for (id in childClickViewIds) {
                // Ids that the inflated layout lacks return null here and are simply skipped.
                val childView = ViewUtils.findViewSafe(viewHolder.itemView, id)
                if (childView != null) {
                    // A non-clickable child is made clickable so that it can receive the tap.
                    if (!childView.isClickable) {
                        childView.isClickable = true
                    }
                    // The position is read at click time through adapterPosition, so it follows
                    // later inserts and removals, and it can be RecyclerView.NO_POSITION (-1)
                    // while the holder is being removed.
                    childView.setOnClickListener { v ->
                        childClickListener.onItemChildClick(getAdapter(), v, viewHolder.adapterPosition)
                    }
                }
            }
        }
        //对需要设置长按事件的View进行事件设置
        val childLongClickListener = this.childLongClickListener
        if (childLongClickListener != null) {
            for (id in childClickViewIds) {
                val childView = ViewUtils.findViewSafe(viewHolder.itemView, id)
                if (childView != null) {
                    if (!childView.isClickable) {
                        childView.isClickable = true
                    }
                    // The listener's Boolean is returned to the view, so true consumes the long
                    // press.
                    childView.setOnLongClickListener { v -> childLongClickListener.onItemChildLongClick(getAdapter(), v, viewHolder.adapterPosition) }
                }
            }
        }

        // 整个ItemView设置点击事件
        val itemClickListener = this.itemClickListener
        if (itemClickListener != null) {
            // This covers the whole row, while the child listeners above cover the listed child
            // views.
            viewHolder.itemView.setOnClickListener { v -> itemClickListener.onItemClick(getAdapter(), v, viewHolder.adapterPosition) }
        }
        // 整个ItemView设置长按事件
        val itemLongClickListener = this.itemLongClickListener
        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener { v -> itemLongClickListener.onItemLongClick(getAdapter(), v, viewHolder.adapterPosition) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Log.i(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 98))
        val convertView = inflater.inflate(layoutResId, parent, false)
        // The holder must exist before the listeners can be bound to its views.
        val holder = createViewHolder(convertView)
        bindViewClickListener(holder)
        return holder
    }

    /**
     * Subclasses build their holder from the freshly inflated, unattached view.
     */
    abstract fun createViewHolder(view: View): VH

    override fun convert(holder: VH, item: T) {
        holder.bind(item)
    }
}
