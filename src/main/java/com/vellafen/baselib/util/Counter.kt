package com.vellafen.baselib.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A countdown on the main thread from [start] to [end], one tick every [interval] seconds: each
 * tick (start included) goes to the subscriber, and the finish callback runs after the end tick.
 * It can be paused and resumed, and it stops for good when the owner is destroyed.
 */
class Counter(
    owner: LifecycleOwner,
    private val start: Long,
    private val end: Long,
    private val interval: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private var current = start
    private var running = false
    private var finished = false
    private var onTick: ((Long) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            onTick?.invoke(current)
            if (current <= end) {
                running = false
                finished = true
                onFinish?.invoke()
                return
            }
            current -= 1
            handler.postDelayed(this, interval * 1000)
        }
    }

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    fun subscribe(block: (Long) -> Unit): Counter {
        onTick = block
        return this
    }

    fun subscribeFinish(block: () -> Unit): Counter {
        onFinish = block
        return this
    }

    fun start() {
        current = start
        finished = false
        resume()
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Stops the countdown for good: a later resume does nothing. */
    fun cancel() {
        finished = true
        pause()
    }

    fun resume() {
        if (running || finished) return
        running = true
        handler.post(tick)
    }
}
