/*
 * A TextView that cycles its messages with one Runnable that reposts itself. Each callback is
 * removed before any new post, so only one tick is ever queued. The cycle stops on detach and
 * restarts on attach.
 */
package com.dn.cxs.step.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line that shows the given messages in turn, a new one every few seconds. */
class WithdrawTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var messages: List<String> = emptyList()
    private var index = 0

    private val next = object : Runnable {
        override fun run() {
            if (messages.isEmpty()) return
            // With three messages the index goes 1, 2, 0, 1. setDatas already shows the first
            // message, so the first tick shows the second.
            index = (index + 1) % messages.size
            text = messages[index]
            postDelayed(this, INTERVAL_MS)
        }
    }

    fun setDatas(list: List<String>) {
        removeCallbacks(next)
        messages = list
        index = 0
        text = list.firstOrNull() ?: ""
        // A list of zero or one message never starts the cycle, and an empty list shows empty
        // text.
        if (list.size > 1 && isAttachedToWindow) postDelayed(next, INTERVAL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(next)
        if (messages.size > 1) postDelayed(next, INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
