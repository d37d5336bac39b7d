package app.base.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list row's binder in a MultiType list. */
abstract class ItemBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>()
