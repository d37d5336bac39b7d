package app.base.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as ItemBinder

/**
 * Adapter base whose rows are backed by data bindings.
 */
abstract class BaseBindingAdapter<T> : ItemBinder<T, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Row holder that binds its item view on creation.
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * Binding of the row's item view.
         */
        val binding: DB = DataBindingUtil.bind<DB>(view)!!

        /**
         * Subclasses fill the binding with data and click listeners.
         */
        abstract fun bindData(data: T)
    }

    /**
     * Binds row data into the holder, then calls into its binding.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, data: T) {
        val repaired = holder as BindingViewHolder<T, *>
        repaired.bindData(data)
        repaired.binding.executePendingBindings()
    }
}
