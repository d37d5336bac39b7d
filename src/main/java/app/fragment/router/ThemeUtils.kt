/*
 * Resolves a theme attribute to a resource id, following references, from the context's current
 * theme.
 */
package app.fragment.router

import android.content.Context
import android.util.TypedValue
import app.startup.autosize.DrawableIds
import app.startup.autosize.LayoutRes

object ThemeUtils {

  @JvmStatic
  fun resolveThemeAttr(context: Context, attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
  }

  @JvmStatic
  fun getThemeResourceId(context: Context): Int {
    val themeResId = resolveThemeAttr(context, LayoutRes.layoutMain)
    // An id of 0 means the attribute did not resolve, so DrawableIds.drawableIcon is used instead.
    return if (themeResId == 0) DrawableIds.drawableIcon else themeResId
  }
}
