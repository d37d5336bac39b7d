/*
 * A horizontal ProgressBar whose max is 1000, so the bar moves in tenths of a percent.
 */
package com.dn.cxs.step.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.Keep

/** The day's step progress (0–100 % of the goal) as a bar; animators set it by name. */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        max = 1000
    }

    @Keep
    fun setPercentage(percentage: Float) {
        // Clamped, scaled and truncated: 42.37 gives 423, 150 gives 1000, -5 gives 0.
        progress = (percentage.coerceIn(0f, 100f) * 10).toInt()
    }
}
