/*
 * Builds a prefix from the current thread's name, for example "[main] ".
 */
package app.base.ui.common.log.trace

/** Context put before log lines: the thread that writes them. */
object LogContext {
    fun currentPrefix(): String = "[" + Thread.currentThread().name + "] "
}
