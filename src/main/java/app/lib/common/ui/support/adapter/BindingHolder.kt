/*
 * Ties a row to its binding: the binding's root is the view that RecyclerView recycles, and
 * subclasses fill it in bind.
 */
package app.lib.common.ui.support.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row held by its binding; [bind] shows one item. */
abstract class BindingHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: T, position: Int)
}
