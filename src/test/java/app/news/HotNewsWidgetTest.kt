/*
 * Follows the hot-news home-screen widget from empty to filled. The list factory is created before
 * any news exists and shows a status row. The provider's enable broadcast must leave one enqueued
 * unique work named after HotNewsWorker. The worker is then run directly in a coroutine; after the
 * factory reloads, its rows carry the stored headlines and the provider's state reads ready.
 * Teardown resets the feed and the provider's static items and pending status, because they
 * outlive one test.
 */
package app.news

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import app.config.AppConfig2
import app.data.model.Resource
import app.media.screen.Session
import app.widget.data.WidgetData
import com.baidu.mobads.sdk.api.CpuContent
import com.google.gson.Gson
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.news.appwidget.hot.worker.HotNewsWorker
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The hot-news widget: when the first widget is placed, its worker fetches the hot news from the
 * content feed and the widget's list shows them.
 */
@RunWith(RobolectricTestRunner::class)
class HotNewsWidgetTest {
    @After
    fun tearDown() {
        CpuContent.clear()
        HotWidgetProvider.setItems(null)
        HotWidgetProvider.setPendingRefresh(WidgetData.DATA_STATUS_LOADING)
    }

    /**
     * Inflates one row's remote views into a throwaway parent. A visible status view means the row
     * shows a state message rather than an item, so that text is returned; otherwise the title is
     * returned.
     */
    private fun rowText(factory: HotListService.HotListFactory, position: Int): TextView {
        val app = RuntimeEnvironment.getApplication()
        val row = factory.getViewAt(position).apply(app, FrameLayout(app))
        val status = row.findViewById<TextView>(R.id.hot_item_status)
        return if (status.visibility == android.view.View.VISIBLE) status else row.findViewById(R.id.title_text)
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @Test
    fun placedWidgetListsTheHotNewsItsWorkerFetched() {
        val app = RuntimeEnvironment.getApplication()
        Session.instance.observers.set(Resource.success(AppConfig2("app").apply {
            interceptor = Gson().fromJson("""{"appid":"hot-app"}""", AppConfig2.AppIdValue::class.java)
        }))
        CpuContent.give("hot-app", 1022, listOf(
            CpuContent.Item("Snow closes the pass", "news", "http://127.0.0.1/snow", null),
            CpuContent.Item("Harbour reopens", "news", "http://127.0.0.1/harbour", null),
        ))

        // the widget's list before any news: the loading state
        val factory = HotListService.HotListFactory(app).apply { onCreate() }
        // Before the worker has run, row 0 is a status row, so the check only requires that it has
        // some text.
        assertTrue(rowText(factory, 0).text.isNotEmpty())

        // placing the first widget schedules the news worker (through ProxyWorker, on WorkManager)
        HotWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        // Unique work is looked up by the worker's class name; exactly one entry must exist, and
        // it must still be enqueued rather than run.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(HotNewsWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled.map { it.state })

        // the worker's run, as ProxyWorker runs it
        val run = GlobalScope.async { HotNewsWorker().awaitResult() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!run.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // getCompleted throws if ten seconds passed before the run ended; the worker's result
        // itself must be true.
        assertTrue(run.getCompleted())

        // Reloads the factory from the provider, as the widget host does after a change, so the
        // rows reflect what the worker stored.
        factory.onDataSetChanged()
        // endsWith allows text before the headline in the row's title.
        assertTrue(rowText(factory, 0).text.endsWith("Snow closes the pass"))
        assertTrue(rowText(factory, 1).text.endsWith("Harbour reopens"))
        assertEquals(WidgetData.DATA_STATUS_READY, HotWidgetProvider.getState().status)
    }
}
