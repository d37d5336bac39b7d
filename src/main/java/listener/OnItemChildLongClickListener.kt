package listener

import android.view.View

import app.recycler.binder.BaseAdapter2

/**
 * 对Item中子view的长按
 */
interface OnItemChildLongClickListener {
    /**
     * @param adapter RecyclerView的父类Adapter
     * @param view     被点击的view
     * @param position 被点击的位置
     */
    fun onItemChildLongClick(adapter: BaseAdapter2, view: View, position: Int): Boolean
}
