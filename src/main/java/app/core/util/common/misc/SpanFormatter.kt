package app.core.util.common.misc

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanFormatter {

    /**
     * Styles the first occurrence of [target] with an absolute size and a background color.
     * Nothing is applied when [target] is null or [backgroundColor] is 0.
     */
    fun styleFirstOccurrence(
        text: String,
        target: String?,
        size: Int,
        backgroundColor: Int
    ): SpannableString {
        val sp = SpannableString(text)
        if (target == null || backgroundColor == 0) return sp

        val start = text.indexOf(target)
        if (start < 0) return sp

        start.let { s ->
            val end = s + target.length

            applyAbsoluteSize(sp, size, s, end)
            applyBackground(sp, backgroundColor, s, end)
        }

        return sp
    }

    /**
     * Applies an absolute size (and bold, if requested) to the first occurrence of each target.
     * Nothing is applied when `size` <= 0; stops at the first target that is not found.
     *
     * **Note:** does not apply BackgroundColorSpan.
     */
    fun styleAllSized(
        text: String,
        targets: Array<String?>,
        size: Int,
        bold: Boolean,
    ): SpannableString {
        val sp = SpannableString(text)
        if (size <= 0) return sp

        targets.forEach { t ->
            if (t == null) return@forEach

            text.indexOf(t).takeIf { it >= 0 }?.let { s ->
                val e = s + t.length
                applyAbsoluteSize(sp, size, s, e)
                applyBold(sp, bold, s, e)
            } ?: return sp
        }
        return sp
    }

    /**
     * Applies an absolute size to the first occurrence of each target, without bold.
     */
    fun styleAllSizedPlain(
        text: String,
        targets: Array<String?>,
        size: Int,
    ): SpannableString = styleAllSized(text, targets, size, false)

    /**
     * Applies bold via [StyleSpan] ([Typeface.BOLD]) with SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    fun applyBold(sp: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (!bold) return
        sp.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Applies a foreground color span over the range, using SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    fun applyForeground(sp: SpannableString, color: Int, start: Int, end: Int) {
        sp.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Styles the first occurrence of [target] with an absolute size, a foreground color
     * and bold, if requested. Nothing is applied when [target] is null or [color] is 0.
     */
    fun styleFirstFull(
        text: String,
        target: String?,
        size: Int,
        color: Int,
        bold: Boolean,
    ): SpannableString {
        val sp = SpannableString(text)
        if (target == null || color == 0) return sp

        val start = text.indexOf(target)
        if (start < 0) return sp

        start.let { s ->
            val end = s + target.length

            applyAbsoluteSize(sp, size, s, end)
            applyForeground(sp, color, s, end)
            applyBold(sp, bold, s, end)
        }

        return sp
    }

    /**
     * Applies a foreground color to the first occurrence of each target, without bold.
     *
     * **Note:** does not apply sizing (relative or absolute).
     */
    fun styleAllPlain(
        text: String,
        targets: Array<String?>,
        color: Int,
    ): SpannableString = styleAllOccurrences(text, targets, color, false)

    /**
     * Applies a foreground color (and bold, if requested) to the first occurrence of each target.
     * Nothing is applied when `color` is 0; stops at the first target that is not found.
     */
    fun styleAllOccurrences(
        text: String,
        targets: Array<String?>,
        color: Int,
        bold: Boolean,
    ): SpannableString {
        val sp = SpannableString(text)
        if (color == 0) return sp

        targets.forEach { t ->
            if (t == null) return@forEach
            text.indexOf(t).takeIf { it >= 0 }?.let { s ->
                val e = s + t.length
                applyForeground(sp, color, s, e)
                applyBold(sp, bold, s, e)
            } ?: return sp
        }
        return sp
    }

    fun applyAbsoluteSize(sp: SpannableString, size: Int, start: Int, end: Int) {
        sp.setSpan(AbsoluteSizeSpan(size, true), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Applies a background color span over the range, using SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    fun applyBackground(sp: SpannableString, color: Int, start: Int, end: Int) {
        sp.setSpan(BackgroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
