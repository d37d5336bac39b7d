/*
 * Takes its height from the platform's status bar dimension and its width from the parent's
 * measure spec.
 */
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** An empty view as tall as the status bar, above a full-screen page's toolbar. */
class EmptyStatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The resource is looked up by name; an id of 0 means it was not found, and the height
        // then falls back to 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
