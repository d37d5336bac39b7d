package com.lc.main.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.deandroidwk.daectstech.R

/**
 * The small timing box of the video-money home: it counts a period down (shown as mm:ss) and starts
 * over when the period ends. [leftTime] is what is left of the period, in milliseconds.
 */
class TimingBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    var leftTime: Long = PERIOD_MS
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            leftTime -= TICK_MS
            if (leftTime <= 0) leftTime = PERIOD_MS
            showTime()
            handler.postDelayed(this, TICK_MS)
        }
    }

    init {
        showTime()
    }

    fun resume() {
        if (running) return
        running = true
        handler.postDelayed(tick, TICK_MS)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    private fun showTime() {
        val seconds = leftTime / 1000
        text = context.getString(R.string.video_timing_box_time, seconds / 60, seconds % 60)
    }

    companion object {
        /** The box opens every 3 minutes. */
        const val PERIOD_MS = 3 * 60 * 1000L
        private const val TICK_MS = 1000L
    }
}
