package holder

import android.view.View

import androidx.databinding.ViewDataBinding

import support.binding.AppSettingsStore

/**
 * DataBinding
 */
abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
    val binding: DB = AppSettingsStore.getBinding(view)!!

    override fun bind(item: T) {
        bindItem(item)
        binding.executePendingBindings()
    }

    abstract fun bindItem(item: T)
}
