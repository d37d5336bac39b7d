package listener

import android.view.View

import app.recycler.binder.BaseAdapter2

/**
 * item长按监听
 */
interface OnItemLongClickListener {
    /**
     * @param adapter  RecyclerView的父类Adapter
     * @param view     被点击的view
     * @param position 被点击的位置
     * @return 是否消耗事件
     * true -> 事件被消耗，其它一系列长按事件不会被触发
     * false -> 事件不被消耗
     */
    fun onItemLongClick(adapter: BaseAdapter2, view: View, position: Int): Boolean
}
