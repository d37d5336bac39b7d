/*
 * Adds gaps between the items of a linear RecyclerView list, with an optional different gap at the
 * ends. The super call zeroes the offsets first, so grids, other layout managers and items without
 * a position get no spacing. The direction comes from the orientation argument, not from the
 * layout manager. An edgeSpacing of -1 means the ends reuse spacing.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val orientation: Int,
    private val spacing: Int,
    private val edgeSpacing: Int = -1,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val totalItemCount = state.itemCount

        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        when {
            // ⚠️ 순서 중요: GridLayoutManager는 LinearLayoutManager 상속 → Grid 먼저 처리해야 함
            layoutManager is GridLayoutManager -> {
                // GridLayoutManager는 여기서 여백을 설정하지 않음
            }

            layoutManager is LinearLayoutManager -> {
                // last is matched before 0, so a one-item list always takes the last-item branch.
                val last = totalItemCount - 1
                if (this.orientation == RecyclerView.VERTICAL) {
                    // ⬇️ 수직 방향 (위・아래 spacing)
                    outRect.set(0, 0, 0, spacing)
                    when (position) {
                        last -> {
                            // Example with spacing 8 and edgeSpacing 16: the first item gets top
                            // 16 and bottom 8, middle items get bottom 8, and the last item gets
                            // bottom 16 and no top. includeEdge has no effect in vertical mode.
                            outRect.set(0, 0, 0, if (edgeSpacing == -1) spacing else edgeSpacing)
                        }

                        0 -> {
                            outRect.set(0, if (edgeSpacing == -1) spacing else edgeSpacing, 0, spacing)
                        }

                        else -> {
                            outRect.set(0, 0, 0, spacing)
                        }
                    }
                } else {
                    // ➡️ 수평 방향 (좌・우 spacing)
                    when (position) {
                        last -> {
                            if (includeEdge) {
                                outRect.set(0, 0, if (edgeSpacing == -1) spacing else edgeSpacing, 0)
                            } else {
                                // Without includeEdge the last item gets no offset, so a one-item
                                // horizontal list has no spacing at all.
                                outRect.set(0, 0, 0, 0)
                            }
                        }

                        0 -> {
                            if (includeEdge) {
                                // With includeEdge the first item gets the edge gap on its left
                                // and spacing on its right.
                                outRect.set(if (edgeSpacing == -1) spacing else edgeSpacing, 0, spacing, 0)
                            } else {
                                outRect.set(0, 0, spacing, 0)
                            }
                        }

                        else -> {
                            outRect.set(0, 0, spacing, 0)
                        }
                    }
                }
            }
        }
    }

}
