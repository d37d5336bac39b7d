package app.framework.mvvm.adapter.item.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.drakeet.multitype.ItemViewDelegate
import holder.BaseViewHolder2

/** A list item type whose rows are the layout [layoutId]; the subclass makes the holder of a row. */
abstract class LayoutItemDelegate<T>(@LayoutRes private val layoutId: Int) : ItemViewDelegate<T, BaseViewHolder2<T>>() {

    abstract fun createViewHolder(view: View): BaseViewHolder2<T>

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder2<T> =
        createViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder2<T>, item: T) {
        holder.bind(item)
    }
}
