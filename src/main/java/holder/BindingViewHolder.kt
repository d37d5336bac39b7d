/*
 * The holder binds its view at construction and flushes the bindings after each bindItem.
 */
package holder

import android.view.View

import androidx.databinding.ViewDataBinding

import androidx.databinding.DataBindingUtil as AppSettingsStore

/**
 * DataBinding
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
    val binding: DB = AppSettingsStore.bind(view)!!

    override fun bind(item: T) {
        bindItem(item)
        // Pending bindings run at once, so the view shows the item right away.
        binding.executePendingBindings()
    }

    abstract fun bindItem(item: T)
}
