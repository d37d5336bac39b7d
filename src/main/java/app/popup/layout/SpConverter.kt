/*
 * Converts sp to whole pixels with the application's scaled density, adding 0.5 before truncating
 * to round.
 */
package app.popup.layout

import android.content.Context

object SpConverter {
  /**
   * 将 sp 值换算为像素，四舍五入取整
   */
  fun spToPx(context: Context, sp: Float): Int {
    val applicationContext = context.applicationContext
    val scale = applicationContext.resources.displayMetrics.scaledDensity
    return (sp * scale + 0.5f).toInt()
  }
}
