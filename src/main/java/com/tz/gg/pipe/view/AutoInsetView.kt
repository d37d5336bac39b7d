/*
 * Reserves status-bar space by taking the top system window inset as its own height.
 * onApplyWindowInsets stores the insets in the insets Rect while its top is not positive and
 * requests a layout when that top differs from the measured height. onMeasure then reads
 * insets.top back as the view's height.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.logging.LogManager
import app.logging.VersionCheck
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * 状态栏占位
 */
class AutoInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    val insets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        return when {
            // A positive stored top locks the values: a first top of 63 stays even if later
            // dispatches bring other insets, while a stored top of 0 lets the next dispatch
            // overwrite everything.
            this.insets.top <= 0 -> {
                this.insets.left = insets.systemWindowInsetLeft
                this.insets.top = insets.systemWindowInsetTop
                this.insets.right = insets.systemWindowInsetRight
                this.insets.bottom = insets.systemWindowInsetBottom
                if (VersionCheck.isSdkAtLeast(1)) {
                    LogManager.debug(
                        StringDecoder2.decode(byteArrayOf(), 133) + this.insets +
                            StringDecoder2.decode(byteArrayOf(), 18) + this.hashCode() +
                            StringDecoder.decode(byteArrayOf(), 1) + insets.isConsumed
                    )
                }
                // With measured height 0 and a stored top of 63 this requests a layout, after
                // which onMeasure sets the height to 63.
                if (this.insets.top != measuredHeight) requestLayout()
                insets
            }
            else -> insets
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getMode(widthMeasureSpec)
        MeasureSpec.getSize(widthMeasureSpec)
        // Width is the spec size whatever its mode; the height spec is ignored.
        setMeasuredDimension(widthSize, insets.top)
    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is unused.
            StringDecoder2.decode(byteArrayOf(), 91)
        }
    }
}
