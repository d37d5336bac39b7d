/*
 * Parses the two hex colours into ARGB ints once, when the object is first used.
 */
package app

import android.graphics.Color

/** Colours of the sleep page's start button gradient. */
object SleepColors {
    val gradientStart = Color.parseColor("#7B5CFF")
    val gradientEnd = Color.parseColor("#5230CE")
}
