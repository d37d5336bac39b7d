package listener

import android.view.View

import app.recycler.binder.BaseAdapter2

/**
 * 对子view的点击监听，主要是在ItemView中的控件们
 */
interface OnItemChildClickListener {
    /**
     * @param adapter 适配器
     * @param view     被点击的view,ImageView，Button，其他内置控件等
     * @param position 被点击的view所在的位置
     */
    fun onItemChildClick(adapter: BaseAdapter2, view: View, position: Int)
}
