package androidx.appcompat.widget.refresh.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list inside an [androidx.appcompat.widget.refresh.XSwipeRefreshLayout]. */
class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
