// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, not served): a RecyclerView adapter over a
// list of items, with child-view clicks and an optional load-more module.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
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

    @Suppress("UNCHECKED_CAST")
    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateDefViewHolder(parent, viewType)
        for (id in childClickViewIds) {
            holder.itemView.findViewById<android.view.View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener?.onItemChildClick(this, view, position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
        if (position == data.size - 1) loadMore?.onLastItemBound()
    }

    fun getItem(position: Int): T = data[position]

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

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
}
