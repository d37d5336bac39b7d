/*
 * Builds a spannable copy of the text and colours only the first occurrence of each part; later
 * repeats of a part stay uncoloured.
 */
package com.runkit.common.core.helper

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanHelper {
    /** [text] with each of [parts] (where found) drawn in [color]. */
    fun highlight(text: String, parts: Array<String>, color: Int): CharSequence {
        val result = SpannableString(text)
        for (part in parts) {
            val start = text.indexOf(part)
            // An empty part would match at index 0 with zero length, so it is skipped along with
            // parts that are not found.
            if (part.isEmpty() || start < 0) continue
            result.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
