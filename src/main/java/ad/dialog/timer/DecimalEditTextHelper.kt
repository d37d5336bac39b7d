/*
 * Limits the characters of a numeric EditText as the user types, and rounds doubles half-up with
 * BigDecimal. filterInput copies the text into subtitle and runs its checks in order. Each check
 * rewrites the field and restores the caret from the selection end saved in iconRes. The rounding
 * helpers do not touch this shared state.
 */
package ad.dialog.timer

import android.text.TextUtils
import android.widget.EditText
import java.math.BigDecimal
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import app.util.text.codec.strings.StringDecoder

object DecimalEditTextHelper {
    /**
     * Holds the caret end read before setText, later capped to the new text's length.
     */
    @JvmField
    var iconRes = 0
    @JvmField
    var subtitle: String? = null

    init {
        SecondaryStringDecoder.decode(byteArrayOf(), 210)
        StringDecoder.decode(byteArrayOf(), 42)
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 2.675 rounds to 2.67, not 2.68.
     */
    fun roundToTwoPlaces(value: Double): Double {
        val bd = BigDecimal(value)
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun filterInput(editText: EditText, maxDecimalPlaces: Int) {
        subtitle = editText.text.toString()
        if (subtitle!!.length == 1) {
            val firstChar =
                subtitle!!.substring(0, 1)
            // If the text is a single character equal to this decoded marker, the field is
            // emptied.
            if (TextUtils.equals(firstChar, SecondaryStringDecoder.decode(byteArrayOf(), 161))) {
                editText.setText("")
                return
            }
        }
        if (subtitle!!.length > 1) {
            val firstChar = subtitle!!.substring(0, 1)
            // If the first character matches this marker and the second does not match the other
            // marker, only the first character is kept.
            if (TextUtils.equals(firstChar, StringDecoder.decode(byteArrayOf(), 2))) {
                val secondChar = subtitle!!.substring(1, 2)
                if (!TextUtils.equals(secondChar, SecondaryStringDecoder.decode(byteArrayOf(), 48))) {
                    val lastChar = subtitle!!.substring(0, 1)
                    editText.setText(lastChar)
                    editText.setSelection(editText.length())
                    return
                }
            }
        }
        // The text is split on a decoded separator, and exactly two parts means it holds one
        // separator.
        val array = subtitle!!.split(SecondaryStringDecoder.decode(byteArrayOf(), 51)).toTypedArray()
        if (array.size == 2) {
            if (array[1].length > 2) {
                iconRes = editText.selectionEnd
                // Keeps two characters after the separator, and the +1 counts the separator. With
                // parts of 2 and 3 characters, the first 5 characters are kept.
                val truncated = subtitle!!.substring(0, array[0].length + 1 + 2)
                editText.setText(truncated)
                editText.setSelection(
                    if (iconRes > truncated.length) truncated.length else iconRes
                )
            }
            if (array[0].length > maxDecimalPlaces) {
                iconRes = editText.selectionEnd
                // Removes the single character at index maxDecimalPlaces. With 3 and a 4-character
                // first part, its fourth character goes and the caret is capped at 3.
                val trimmed = StringBuilder()
                    .append(subtitle!!.substring(0, maxDecimalPlaces))
                    .append(subtitle!!.substring(maxDecimalPlaces + 1))
                    .toString()
                val selection =
                    if (iconRes > maxDecimalPlaces) maxDecimalPlaces else iconRes
                editText.setText(trimmed)
                editText.setSelection(selection)
            }
        } else if (editText.length() > maxDecimalPlaces) {
            // Without a separator, text longer than maxDecimalPlaces is cut to that length, unless
            // it contains this decoded string.
            if (subtitle!!.contains(SecondaryStringDecoder.decode(byteArrayOf(), 80))) {
                return
            }
            iconRes = editText.selectionEnd
            val truncated = subtitle!!.substring(0, maxDecimalPlaces)
            editText.setText(truncated)
            editText.setSelection(
                if (iconRes > maxDecimalPlaces) maxDecimalPlaces else iconRes
            )
        }
    }

    fun selectionPosition(value: Double): Double {
        val bd = BigDecimal(value)
        // Rounds half-up like roundToTwoPlaces, but to one decimal place.
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
