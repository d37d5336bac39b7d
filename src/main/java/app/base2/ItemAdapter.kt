/*
 * Base for multitype item binders that adds an optional click callback receiving the view,
 * position and item.
 */
package app.base2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as ItemBinder

abstract class ItemAdapter<T, VH : RecyclerView.ViewHolder> : ItemBinder<T, VH>() {
    /**
     * 列表成员被点击时的回调
     */
    var itemClickListener: OnItemClickListener<T>? = null

    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
