/*
 * Formatting and conversion helpers for seconds to a zero-padded minutes:seconds string, float
 * formatting, dp-to-pixel conversion and decimal rounding.
 */
package app.core.util.common.helper

import android.content.res.Resources
import kotlin.math.roundToInt
import app.util.text.codec.strings.StringDecoder


/*
* format second to MM:ss
* */
fun formatDuration(seconds: Long): String {
    // Minutes are not capped at 59, so 125 gives "02:05" and 6000 gives "100:00".
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60

    val minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
    val secondsString =
        if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds.toString()

    return "$minutesString:$secondsString"
}

fun formatFloat(value: Float, format: Int): String {
    return String.format(StringDecoder.decode(byteArrayOf(), 105) + format + "", value)
}


/**
 * Uses the system display density, so 10 dp at density 2.75 is 27.5, which rounds to 28.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

/**
 * roundTo builds the BigDecimal from the float's string form, so roundTo(2.345f, 2) yields 2.35.
 */
object TimeUtils {
    /** value rounded half up to the given number of decimal places. */
    fun roundTo(value: Float, places: Int): Float =
        java.math.BigDecimal(value.toString()).setScale(places, java.math.RoundingMode.HALF_UP).toFloat()
}
