/*
 * Uses a self-reposting Runnable on the main handler; a null target ends the chain.
 */
package com.widget.anim

import android.os.Handler
import android.os.Looper
import android.widget.TextView

/**
 * Rotating title: once attached, it turns the text view's text every [interval] ms (a short
 * fade out and in) until [stop].
 */
class Ticker {
    var interval: Long = 3000L

    private val handler = Handler(Looper.getMainLooper())
    private var target: TextView? = null

    private val tick = object : Runnable {
        override fun run() {
            val view = target ?: return
            view.animate().alpha(0f).setDuration(150L).withEndAction {
                val text = view.text
                // Moves the first character to the end, so ABC becomes BCA; a text of one
                // character or none only fades.
                if (text.length > 1) view.text = "${text.subSequence(1, text.length)}${text[0]}"
                view.animate().alpha(1f).setDuration(150L).start()
            }.start()
            handler.postDelayed(this, interval)
        }
    }

    fun attach(view: TextView) {
        // Stopping first keeps a single tick chain; the first change comes one interval after
        // attach.
        stop()
        target = view
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        target = null
    }
}
