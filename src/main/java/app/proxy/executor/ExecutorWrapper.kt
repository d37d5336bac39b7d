/*
 * Adapts an ExecutorDelegate to the standard Executor interface by forwarding each execute call to
 * schedule.
 */
package app.proxy.executor

import java.util.concurrent.Executor

import lib.async.core.executor.ExecutorDelegate

internal class ExecutorWrapper(
    private val delegate: ExecutorDelegate
) : Executor {
    override fun execute(command: Runnable) {
        delegate.schedule(command)
    }
}
