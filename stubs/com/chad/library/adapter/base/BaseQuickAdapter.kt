// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served): a RecyclerView adapter over a
// list of items, with item and child-view clicks, data-binding holders and an optional load-more module.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: ArrayList()
        internal set

    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var loadMore: BaseLoadMoreModule? = null

    val loadMoreModule: BaseLoadMoreModule
        get() {
            check(this is LoadMoreModule) { "The adapter does not implement LoadMoreModule" }
            return loadMore ?: BaseLoadMoreModule().also { loadMore = it }
        }

    protected abstract fun convert(holder: VH, item: T)

    open fun getDefItemViewType(position: Int): Int = 0

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        // Like the library: a holder subclass named as the adapter's type argument is made with (View).
        val holderClass = holderClass()
        // Needs a public constructor that takes only a View, or getConstructor throws; the library
        // also builds inner-class and non-public holders through their declared constructors.
        return (if (holderClass != null) holderClass.getConstructor(android.view.View::class.java).newInstance(view)
            else BaseViewHolder(view)) as VH
    }

    private fun holderClass(): Class<*>? {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        var owner: Class<*>? = javaClass
        while (owner != null && owner != Any::class.java) {
            if (type is java.lang.reflect.ParameterizedType && type.rawType == BaseQuickAdapter::class.java) {
                val arg = type.actualTypeArguments.getOrNull(1)
                val raw = when (arg) {
                    is Class<*> -> arg
                    is java.lang.reflect.ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                return raw?.takeIf { it != BaseViewHolder::class.java && BaseViewHolder::class.java.isAssignableFrom(it) }
            }
            owner = owner.superclass
            type = owner?.genericSuperclass
        }
        return null
    }

    override fun getItemCount(): Int = headerLayoutCount + data.size

    override fun getItemViewType(position: Int): Int =
        if (position < headerLayoutCount) HEADER_VIEW else getDefItemViewType(position - headerLayoutCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == HEADER_VIEW) {
            val header = headerLayout!!
            (header.parent as? ViewGroup)?.removeView(header)
            return createBaseViewHolder(header)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        // Every holder gets the item click handler, so a listener set after holders exist still
        // fires; the library sets it only when a listener exists at creation.
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(this, view, position - headerLayoutCount)
            }
        }
        // Like the library: child views take clicks only when a child click listener is set.
        if (onItemChildClickListener != null) {
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemChildClickListener?.onItemChildClick(this, view, position - headerLayoutCount)
                    }
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) == HEADER_VIEW) return
        val index = position - headerLayoutCount
        convert(holder, data[index])
        // Load-more is asked for only when the last data item is bound, inside the bind; the
        // library also shows a loading row after the items, which is never added here.
        if (index == data.size - 1) loadMore?.onLastItemBound()
    }

    fun getItem(position: Int): T = data[position]

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /**
     * Copies into a new list and keeps the load-more state, so after loadMoreEnd() no page is
     * asked for again; the library refills the current list and resets load-more, also in
     * setNewInstance.
     */
    fun setList(list: Collection<T>?) {
        data = if (list == null) ArrayList() else ArrayList(list)
        notifyDataSetChanged()
    }

    fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    fun addData(position: Int, items: Collection<T>) {
        data.addAll(position, items)
        notifyItemRangeInserted(position, items.size)
    }

    fun setData(index: Int, item: T) {
        if (index >= data.size) return
        data[index] = item
        notifyItemChanged(index)
    }

    private var onItemClickListener: com.chad.library.adapter.base.listener.OnItemClickListener? = null

    fun setOnItemClickListener(listener: com.chad.library.adapter.base.listener.OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** Shows this list itself (not a copy), so later changes to it show on notify. */
    fun setNewInstance(list: MutableList<T>?) {
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }

    private var headerLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null

    /** 1 while header views are added (they share one row at the top), else 0. */
    val headerLayoutCount: Int
        get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    /** Adds [view] to the header row above the items; returns its index in that row. */
    fun addHeaderView(view: View): Int {
        val layout = headerLayout ?: LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.also { headerLayout = it }
        layout.addView(view)
        if (layout.childCount == 1) notifyItemInserted(0)
        return layout.childCount - 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** The view [viewId] of the row laid out at [position], or null when that row is not laid out. */
    fun getViewByPosition(position: Int, @IdRes viewId: Int): View? =
        recyclerView?.findViewHolderForLayoutPosition(position)?.itemView?.findViewById(viewId)

    companion object {
        const val HEADER_VIEW = 0x10000111
    }
}
