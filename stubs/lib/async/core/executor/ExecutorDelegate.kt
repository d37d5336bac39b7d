// Stand-in for the async library's executor delegate (not served): the one member that
// app.proxy.executor.ExecutorWrapper calls. Whoever implements it runs the scheduled command.
package lib.async.core.executor

interface ExecutorDelegate {
    fun schedule(command: Runnable)
}
