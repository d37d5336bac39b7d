/*
 * A horizontal wallet pill built entirely in code, with a coin icon and a balance text. The
 * balance is read from GaugeController when the view is made, and callers refresh it through
 * setUserGold. The icon is handed out as the landing spot for coin animations.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.game.reward.GaugeController
import net.deandroidwk.daectstech.R

/** The game's wallet pill: a coin and the balance. */
class WalletGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val goldIcon = ImageView(context)
    private val goldText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The icon is 24 dp; the text's left padding is a third of that, so at density 3 the icon
        // is 72 px and the gap 24 px.
        val size = (24 * resources.displayMetrics.density).toInt()
        goldIcon.setImageResource(R.drawable.lottery_coin)
        addView(goldIcon, LayoutParams(size, size))
        // The hex literal is a Long in Kotlin, so toInt() makes it the ARGB int.
        goldText.setTextColor(0xFF212121.toInt())
        goldText.textSize = 16f
        goldText.setPadding(size / 3, 0, 0, 0)
        addView(goldText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setUserGold(GaugeController.instance.getValue())
    }

    /** The coin icon, where flying coins land. */
    fun getGoldView(): View = goldIcon

    fun setUserGold(gold: Float) {
        // GaugeController decides how the number is formatted.
        goldText.text = GaugeController.instance.formatValue(gold)
    }
}
