/*
 * Wraps the androidx divider decoration in a nullable property: reading it gives the current
 * drawable, and assigning null is ignored, so the previous drawable stays.
 */
package recycler.decoration.divider

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/** A list's dividers in the given orientation, drawn with [divider]. */
class ListDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    var divider: Drawable?
        get() = drawable
        set(value) {
            if (value != null) setDrawable(value)
        }
}
