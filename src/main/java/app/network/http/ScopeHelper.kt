/*
 * Launches a suspend block on the IO dispatcher in GlobalScope. Its result is discarded, and any
 * Throwable is printed rather than rethrown.
 */
package app.network.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeHelper {
    fun <T> launch(block: suspend () -> T?): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
