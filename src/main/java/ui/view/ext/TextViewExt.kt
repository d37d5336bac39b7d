/*
 * Forwards to setTextColor, so pass a colour value, not a resource id.
 */
package ui.view.ext

import android.widget.TextView

/** Sets the text colour of a view (an ARGB colour int). */
fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}
