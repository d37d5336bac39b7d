/*
 * Starts and cancels the two widget workers through ProxyWorker, naming each by its class.
 * refreshWidgetIfNeeded redraws and reschedules only when hot widgets exist; scheduleRetry queues
 * the news fetch 5 seconds out and the clock worker at once.
 */
package app.news.appwidget.hot.worker

import app.fragment.router.AppContext
import app.base.holder.ops.BaseOperations
import app.widget.update.WidgetUpdater
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

object WidgetWorkScheduler {
    fun cancelAll() {
        cancelNewsWorker()
        cancelTimeWorker()
    }

    fun refreshWidgetIfNeeded() {
        val hasHotWidgets = WidgetUpdater.hasHotWidgets(AppContext.context)
        if (hasHotWidgets) {
            WidgetUpdater.update()
            scheduleRetry()
        }
    }

    fun scheduleRetry() {
        enqueueNewsWorker(5)
        enqueueTimeWorker()
    }

    fun enqueueNewsWorker(delay: Long = 0) {
        enqueueTimKey<HotNewsWorker>(delay)
    }

    fun cancelNewsWorker() {
        ProxyWorker.cancelWork(HotNewsWorker::class.java)
    }

    fun enqueueTimeWorker(delay: Long = 0) {
        enqueueTimKey<HotTimeWorker>(delay)
    }

    fun cancelTimeWorker() {
        ProxyWorker.cancelWork(HotTimeWorker::class.java)
    }

    private inline fun <reified W : BaseOperations> enqueueTimKey(delay: Long) {
        // Callers pass seconds: the default 0 starts at once, and 5 becomes 5000 ms.
        val delayMillis = TimeUnit.SECONDS.toMillis(delay)
        ProxyWorker.startWork(
            W::class.java,
            delayMillis
        )
    }
}
