/*
 * Pads grid items so the gaps between columns and rows are equal. The column is the layout
 * position modulo the span count, which assumes every item takes exactly one span. Spacing is then
 * split between neighbouring cells so each gap adds up to spacing.
 */
package app.ui.decoration

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {
    fun initPaint() {
        paint = Paint()
        paint.color = -0x1 // 하얀색
        // 153 of 255 is about 60% opacity.
        paint.alpha = 153 // 투명도
        paint.style = Paint.Style.FILL
    }

    private lateinit var paint: Paint
    private var includeEdge = true

    init {
        initPaint()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if (layoutManager != null) {
            val spanCount = layoutManager.spanCount
            val position = parent.getChildLayoutPosition(view)
            val column = position % spanCount

            if (includeEdge) {
                // 좌우 및 아래쪽 edge에 대해 스팬
                outRect.left = spacing - column * spacing / spanCount
                // Example with spacing 12 and 3 spans: the columns get left/right 12/4, 8/8 and
                // 4/12, so each inner gap is 4+8=12 and both outer edges are 12.
                outRect.right = (column + 1) * spacing / spanCount

                // 첫 번째 줄에 대한 상단 여백
                if (position < spanCount) {
                    outRect.top = spacing
                }

                // 아래쪽 edge에 대한 여백
                outRect.bottom = spacing
            } else {
                // edge에 대해 스팬하지 않음
                outRect.left = column * spacing / spanCount
                // Example with spacing 12 and 3 spans: the columns get left/right 0/8, 4/4 and
                // 8/0, so the outer edges get nothing and each inner gap is 8+4=12.
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // 첫 번째 줄을 제외한 모든 아이템에 대해 상단 여백을 추가
                }
            }
        }
    }

}
