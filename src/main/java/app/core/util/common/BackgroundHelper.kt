/*
 * Builds the drawable from a shape builder and makes it the view's background.
 */
package app.core.util.common

import android.view.View
import com.mc.cpyr.lib_common.databinding.DrawableLoader

/** Binding helper: sets a built shape as a view's background. */
object BackgroundHelper {
    /**
     * Static, so binding code can call it directly.
     */
    @JvmStatic
    fun bindBackground(view: View?, builder: DrawableLoader.Builder?) {
        // With a null view or a null builder, nothing changes.
        if (view != null && builder != null) {
            view.background = builder.build()
        }
    }
}
