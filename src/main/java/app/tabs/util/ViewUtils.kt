/*
 * Sets an ImageView's picture from a resource id, treating 0 as no picture.
 */
package app.tabs.util

import android.widget.ImageView

object ViewUtils {
    /** Shows [resId] in [view]; 0 clears the image. */
    fun setImageResource(view: ImageView, resId: Int) {
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }
}
