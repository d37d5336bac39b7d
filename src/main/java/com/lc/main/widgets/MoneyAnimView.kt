package com.lc.main.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import net.deandroidwk.daectstech.R

/**
 * The amount line of the reward dialogs: a left text, the amount in the middle (large) and the
 * unit on the right ("元").
 */
class MoneyAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val middleView = TextView(context)
    private val rightView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        middleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        rightView.setText(R.string.video_money_unit)
        addView(leftView)
        addView(middleView)
        addView(rightView)
    }

    fun setLeftText(text: CharSequence) {
        leftView.text = text
    }

    fun setMiddleText(text: CharSequence) {
        middleView.text = text
    }

    fun setAllTextColor(color: Int) {
        leftView.setTextColor(color)
        middleView.setTextColor(color)
        rightView.setTextColor(color)
    }

    fun setAllTextTypeface(typeface: Typeface) {
        leftView.typeface = typeface
        middleView.typeface = typeface
        rightView.typeface = typeface
    }
}
