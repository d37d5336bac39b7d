/*
 * ContextCompat resolves the resource with the context's theme on API 23 and later.
 */
package app.base.framework.common.ui.theme

import android.content.Context
import androidx.core.content.ContextCompat
import net.deandroidwk.daectstech.R

/** The theme colour of links in the agreement texts. */
object ColorHelper {
    fun getColor(context: Context): Int = ContextCompat.getColor(context, R.color.consent_link)
}
