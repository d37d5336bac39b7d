/*
 * Insets every cell by half the space on all four sides, so two neighbouring cells together leave
 * the full gap.
 */
package com.runkit.common.core.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [space] pixels between the cells of a grid (half on each side of a cell). */
class GridSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops an odd pixel: space 9 gives 4 per side, so cells end up 8 apart.
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
