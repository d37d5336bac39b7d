/*
 * Builds a SpannableString and puts a colour span on every occurrence of each non-empty part, with
 * a bold span as well when hide is true.
 */
package app.info

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Colours the parts of a scene's text that it highlights ([outline]: the values shown in it). */
object HtmlColorizer {
    /** [hide]: the highlights are also set in bold. */
    fun colorize(text: String, outline: Array<String>, color: Int, hide: Boolean = false): CharSequence {
        val spannable = SpannableString(text)
        // Empty parts are dropped because indexOf("") matches at the search start every time, so
        // the loop would never advance.
        outline.filter { it.isNotEmpty() }.forEach { part ->
            var start = text.indexOf(part)
            while (start >= 0) {
                val end = start + part.length
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (hide) spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching again from end finds matches that do not overlap: in "aaaa", the part
                // "aa" is coloured at 0 and at 2.
                start = text.indexOf(part, end)
            }
        }
        return spannable
    }
}
