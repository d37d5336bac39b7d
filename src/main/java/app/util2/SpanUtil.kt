/*
 * Builds SpannableStrings that style substrings by size, color and bold. The All-style methods
 * look up each target's first occurrence, apply spans over it, and stop at the first target that
 * is missing; styleOne does the same for one target with size, color and bold together. Spans use
 * exclusive-exclusive bounds, so text inserted at their edges is not styled.
 */
package app.util2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 字符串样式 处理类
 *
 */
object SpanUtil {

    // 修改字体颜色
    fun setForegroundColor(string: SpannableString, color: Int, start: Int, end: Int) {
        string.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 修改字体绝对大小
    fun setAbsoluteSize(string: SpannableString, size: Int, start: Int, end: Int) {
        // The true flag makes size count as dp rather than pixels.
        string.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // span设置
    fun setBold(string: SpannableString, bool: Boolean, start: Int, end: Int) {
        if (bool) {
            string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // 获取SpannableString
    fun sizeAllStyled(string: String, vararg targets: String?, size: Int, isBold: Boolean): SpannableString {
        val string1 = SpannableString(string)
        // A size of zero or less returns the text unstyled.
        if (size <= 0) {
            return string1
        }
        for (targetItem in targets) {
            if (targetItem == null) continue
            // indexOf finds only the first occurrence, so a repeated target is styled once.
            val pos = string.indexOf(targetItem)
            if (pos >= 0) {
                setAbsoluteSize(string1, size, pos, pos + targetItem.length)
                setBold(string1, isBold, pos, pos + targetItem.length)
            } else {
                // Targets after a missing one are left unstyled, e.g. targets "a", "x", "b" in
                // "ab" style only "a".
                break
            }
        }
        return string1
    }

    // 获取SpannableString
    fun colorAllStyled(string: String, vararg targets: String?, color: Int, isBold: Boolean): SpannableString {
        val string1 = SpannableString(string)
        // A color value of 0 returns the text unstyled, so fully transparent black cannot be
        // applied.
        if(color == 0) {
            return string1
        }
        for (targetItem in targets) {
            if (targetItem == null) continue
            val pos = string.indexOf(targetItem)
            if (pos >= 0) {
                setForegroundColor(string1, color, pos, pos + targetItem.length)
                setBold(string1, isBold, pos, pos + targetItem.length)
            } else {
                break
            }
        }
        return string1
    }


    // 获取SpannableString. 绝对大小
    fun sizeAll(string: String, targets: Array<String?>, size: Int): SpannableString {
        return sizeAllStyled(string, *targets, size = size, isBold = false)
    }

    // 获取SpannableString. 前景色
    fun colorAll(string: String, targets: Array<String?>, color: Int): SpannableString {
        return colorAllStyled(string, *targets, color = color, isBold = false)
    }

    // 获取SpannableString. 绝对大小. 前景色(字体颜色). 加粗
    fun styleOne(string: String, target: String?, size: Int, color: Int, isBold: Boolean): SpannableString {
        val string1 = SpannableString(string)
        // Without a target or with color 0 nothing is applied, even when size or bold are given.
        if(target == null || color == 0)  {
            return string1
        }
        val pos = string.indexOf(target)
        if (pos < 0) {
            return string1
        }
        setAbsoluteSize(string1, size, pos, pos + target.length)
        setForegroundColor(string1, color, pos, pos + target.length)
        setBold(string1, isBold, pos, pos + target.length)
        return string1
    }
}
