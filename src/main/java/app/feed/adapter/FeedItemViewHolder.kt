/*
 * Puts a MessageItemViewModel into the holder's binding and flushes pending bindings at once, so
 * the views show the item immediately.
 */
package app.feed.adapter

import android.view.View
import app.chat.model.MessageItemViewModel
import app.ui.layout.binding.ApiClient
import holder.BindingViewHolder

/**
 * 数据绑定 ViewHolder（泛型直接指定 ViewModel）
 *
 * 设置 [MessageItemViewModel] 后立即刷新绑定。
 */
class FeedItemViewHolder(v: View) :
    BindingViewHolder<MessageItemViewModel, ApiClient>(v) {

    override fun bindItem(item: MessageItemViewModel) {
        binding.setViewModel(item)
        binding.executePendingBindings()
    }
}
