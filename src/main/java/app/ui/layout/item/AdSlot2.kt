/*
 * Plain holder of one slot's layout values; the val fields stay at their -1 or 0 defaults, while
 * view, opacity, visibility and placement can be reassigned.
 */
package app.ui.layout.item

import android.view.View

class AdSlot2 {
    val columnIndex: Int = -1
    val rowIndex: Int = -1
    val width: Int = 0
    val height: Int = 0
    // Android color resource id
    val colors: Int = 17170444
    var alpha: Int = 255
    val zIndex: Int = -1
    /**
     * Null until a view is assigned.
     */
    var view: View? = null
    var visible: Boolean = true
    var importance: Int = 0
    val enabled: Boolean = false
    var checked: Boolean = false
    var rotation: Int = 0
    var offset: Int = 0
    var marginStart: Int = 0
    var gravity: Int = 0
}
