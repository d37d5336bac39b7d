/*
 * Adds four mutable int hints to the plain width and height layout params, each 0 until assigned.
 */
package app.popup.widget.base.view.params

import android.view.ViewGroup

/** Layout params of a popup's content view, with the size values that its item provider gives. */
class PopupLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    var minWidth = 0
    var maxLines = 0
    var columnCount = 0
    var minHeight = 0
}
