/*
 * Makes a start-up step usable anywhere a Runnable is accepted, such as an executor or a handler.
 */
package com.base.core.app.init.task

/** A start-up step: running it runs [execute]. */
abstract class InitTask : Runnable {
    abstract fun execute()

    override fun run() = execute()
}
