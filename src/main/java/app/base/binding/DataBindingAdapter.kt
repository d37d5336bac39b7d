package app.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base2.ItemAdapter
import androidx.databinding.DataBindingUtil as oo00o00O_2

/**
 * DataBinding 专用适配器，专为 DataBinding 布局
 */
abstract class DataBindingAdapter<T> : ItemAdapter<T, RecyclerView.ViewHolder>() {

    /**
     * DataBinding 专用 ViewHolder
     * @param T 数据类型
     * @param DB 数据绑定类型
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * 数据绑定实例
         * 子类可以直接访问以设置视图数据
         */
        val binding: DB = oo00o00O_2.getBinding<DB>(view)!!

        /**
         * 将数据绑定到视图
         * @param item 要绑定的数据项
         */
        abstract fun bind(item: T)
    }

    /**
     * 当绑定列表项时调用。
     *
     * @param holder 表项的持有者。
     * @param item 要绑定的项。
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BindingViewHolder<T, *>
        vh.bind(item)
        vh.binding.executePendingBindings()
    }
}
