/*
 * Thin setters for visibility and colours; setTextColor takes a resolved colour value, while
 * setBackgroundColorRes takes a resource id and resolves it first.
 */
package extensions.view.util

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Small view setters. */
object ViewUtils {
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    fun setBackgroundColorRes(view: View, colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
