/*
 * Adapts LuckyNewUserManager.Flow to subclass hooks. run stores the end callback and calls
 * runFlow. finishFlow clears the callback before invoking it, so the chain advances at most once
 * per run. With the defaults the flow never runs, since isNewcomer stays false until a subclass
 * overrides it.
 */
package com.dn.shared.step.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dn.cxs.step.flow.LuckyNewUserManager

/**
 * A new-user flow that applies to newcomers ([isNewcomer]): [runFlow] does its work and calls
 * [finishFlow] at its end; [scheduler] posts to the main thread.
 */
abstract class GeneralFlow(private val context: Context) : LuckyNewUserManager.Flow {
    private val handler = Handler(Looper.getMainLooper())
    private var onEnd: (() -> Unit)? = null

    open fun isNewcomer(): Boolean = false

    open fun runFlow() {}

    /** The kind of the flow. */
    abstract fun getStepType(): Int

    fun scheduler(): Handler = handler

    fun finishFlow() {
        val end = onEnd
        onEnd = null
        end?.invoke()
    }

    override fun shouldRun(): Boolean = isNewcomer()

    override fun run(onEnd: () -> Unit) {
        this.onEnd = onEnd
        runFlow()
    }
}
