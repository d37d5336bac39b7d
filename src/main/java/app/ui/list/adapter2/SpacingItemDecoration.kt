/*
 * Adds vertical gaps between items of a plain linear RecyclerView list, leaving the last item
 * flush and giving the first item extra space above. Each call reads the item's layout position
 * and the state's item count to choose the offsets.
 */
package app.ui.list.adapter2

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    val orientation = RecyclerView.VERTICAL
    val spacing = 2
    val columns = 1
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // 获取RecyclerView的布局管理器
        val layoutManager = parent.layoutManager

        // This is the index of the last item, so 5 items give 4. With 1 item it is 0, so a lone
        // item takes the last-item branch and gets no spacing.
        val itemCount = state.itemCount - 1
        val fromPosition = parent.getChildLayoutPosition(view)

        // Views being removed or not yet laid out have no position and keep the zero offsets.
        if (fromPosition == RecyclerView.NO_POSITION) {
            // 如果view没有布局位置，就什么都不做
            return
        }

        // GridLayoutManager subclasses LinearLayoutManager, so it is excluded explicitly. Grid and
        // other layout managers keep the zero offsets from the super call.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            if (orientation == RecyclerView.VERTICAL) { // 如果RecyclerView是垂直滚动
                outRect.set(0, 0, 0, spacing)
                if (fromPosition == itemCount) {
                    outRect.set(0, 0, 0, 0)
                } else if (fromPosition == 0) {
                    outRect.set(0, spacing, 0, spacing)
                } else {
                    outRect.set(0, 0, 0, spacing)
                }
            } else {
                // 如果RecyclerView是水平滚动，只需要在每个item右边添加间距
                if (fromPosition == itemCount) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(0, 0, spacing, 0)
                }
            }
        }
    }

}
