package listener

import android.view.View

import app.recycler.binder.BaseAdapter2

/**
 * item点击监听
 */
interface OnItemClickListener {
    /**
     * @param adapter  RecyclerView的父类Adapter
     * @param view     被点击的view
     * @param position 被点击的位置
     */
    fun onItemClick(adapter: BaseAdapter2, view: View, position: Int)
}
