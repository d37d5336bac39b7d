/*
 * Implementations inflate an item's view and report its column, line and minimum-size limits,
 * while the companion exposes fixed padding, margin, icon and span values through getters.
 */
package app.ui.layout.item

import android.view.LayoutInflater
import android.view.View

/**
 * Supplies the view of a layout item together with its size values.
 */
interface ItemProvider {
    fun inflate(inflater: LayoutInflater): View
    fun getColumnCount(): Int
    fun getMaxLines(): Int
    fun getMinWidth(): Int
    fun getMinHeight(): Int

    /**
     * Each getter returns a private constant, so callers can read the values but never change
     * them.
     */
    companion object Sizes {
        fun getPaddingSmall(): Int = PADDING_SMALL
        fun getPaddingLarge(): Int = PADDING_LARGE
        fun getMargin(): Int = MARGIN
        fun getIconSize(): Int = ICON_SIZE
        fun getSpanCount(): Int = SPAN_COUNT

        private val PADDING_SMALL = 4
        private val PADDING_LARGE = 32
        private val MARGIN = 2
        private val ICON_SIZE = 48
        private val SPAN_COUNT = 3
    }
}
