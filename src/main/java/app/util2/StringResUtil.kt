/*
 * Reads colors and text from the Application resources via resources2; getColor passes a null
 * theme to ResourcesCompat.
 */
package app.util2

import androidx.core.content.res.ResourcesCompat
import app.context.resources2

/**
 * 资源工具类
 *
 */
object StringResUtil {

    fun getColor(colorId: Int): Int {
        val resources = resources2
        return ResourcesCompat.getColor(resources, colorId, null)
    }

    fun getText2(id: Int): CharSequence {
        val resources = resources2
        return resources.getText(id)
    }
}
