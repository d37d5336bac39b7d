/*
 * Shows a countdown number that turns into a close icon when it runs out, and keeps the view
 * disabled until then. The init block inflates the layout, reads the seconds attribute (default 3)
 * and starts the timer at once. startCountDown builds a one-second CountDownTimer: each tick
 * prints and then decrements the seconds field, and the finish hides the number, shows the icon
 * and enables the view again. cancelTimer stops the current timer and drops it.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.util.common.AttrStyleables
import app.core.util.common.LayoutIds
import app.core.util.common.ViewIds
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder

/**
 * 倒计时关闭view
 */
class CountDownCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var countText: AppCompatTextView
    private lateinit var closeIcon: AppCompatImageView
    /**
     * Set from the styled attribute in init, and also used as the live counter that onTick
     * decrements.
     */
    private var seconds = 3
    private var timer: CountDownTimer? = null

    init {
        val inflate = inflate(context, LayoutIds.countDownCloseView, this)
        countText = inflate.findViewById(ViewIds.countText)
        closeIcon = inflate.findViewById(ViewIds.closeIcon)

        val typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.countDownCloseView)
        // This must run before startCountDown so that the timer length uses the attribute value
        // instead of the default.
        seconds = typedArray.getInteger(AttrStyleables.countDownCloseViewSeconds, 3)
        typedArray.recycle()
        startCountDown()
    }

    private val log get() = LogManager.obtainLogger(StringDecoder.decode(byteArrayOf(), 19))

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startCountDown() {
        // The view stays disabled so it ignores clicks until onFinish turns it back on.
        this@CountDownCloseView.isEnabled = false
        // The total length is seconds times 1000, so 3 seconds gives a 3000 ms timer that ticks
        // each second.
        timer = object : CountDownTimer(1000L * seconds, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                log.debug(StringDecoder.decode(byteArrayOf(), 191) + millisUntilFinished)
                //显示剩余秒数并递减
                countText.text = "${seconds--}"
            }

            override fun onFinish() {
                log.debug(StringDecoder.decode(byteArrayOf(), 88))
                countText.visibility = View.GONE
                closeIcon.visibility = View.VISIBLE
                this.cancel()
                this@CountDownCloseView.isEnabled = true
            }
        }
        timer?.start()
    }
}
