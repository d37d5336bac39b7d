package com.dn.core.step.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dn.cxs.step.flow.LuckyNewUserManager

/**
 * A new-user flow that applies while [isLoggedIn] holds: [run2] does its work and calls [stop]
 * at its end; [handler] posts to the main thread.
 */
abstract class StepFlow(private val context: Context) : LuckyNewUserManager.Flow {
    val handler = Handler(Looper.getMainLooper())
    private var onEnd: (() -> Unit)? = null

    open fun isLoggedIn(): Boolean = false

    open fun run2() {}

    /** The kind of the flow. */
    abstract fun getType(): Int

    fun stop() {
        val end = onEnd
        onEnd = null
        end?.invoke()
    }

    override fun shouldRun(): Boolean = isLoggedIn()

    override fun run(onEnd: () -> Unit) {
        this.onEnd = onEnd
        run2()
    }
}
