/*
 * Tests the news sources against the in-memory content feed. useContentApp puts a config into the
 * session whose interceptor carries the content app id, or no id at all. CpuContent.give stores
 * items under that id and a channel. await runs a suspend fetch on GlobalScope while idling the
 * main looper. Fetches go through NewsSourceProxy or straight to NewsBaiduImpl, and the results
 * are checked for item order, links, row types, paging and failure.
 */
package app.news

import app.config.AppConfig2
import app.config.Item
import app.data.model.Resource
import app.media.screen.Session
import app.news.baidu.impl.NewsBaiduImpl
import app.news.data.NewsSourceProxy
import com.baidu.mobads.sdk.api.CpuContent
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The news sources load their pages from the content feed under the session's content app id. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    /** The channel the sources ask for when their channel id is hidden. */
    private val channel = 1022

    @After
    fun tearDown() = CpuContent.clear()

    private fun useContentApp(appId: String?) {
        Session.instance.observers.set(Resource.success(AppConfig2("app").apply {
            // the content app id comes with the remote config
            interceptor = appId?.let { Gson().fromJson("""{"appid":"$it"}""", AppConfig2.AppIdValue::class.java) }
        }))
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        // The block is scheduled at once on the default dispatcher, so any main-thread work it
        // posts is run by the idling loop below.
        val job: Deferred<T> = GlobalScope.async(start = CoroutineStart.DEFAULT) { block() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // getCompleted throws if the block is still running after ten seconds, and it rethrows the
        // block's failure if it failed.
        @Suppress("OPT_IN_USAGE") return job.getCompleted()
    }

    @Test
    fun hotNewsPageShowsTheFeedsItems() {
        useContentApp("cpu-app")
        CpuContent.give("cpu-app", channel, listOf(
            CpuContent.Item("Rain reaches the north", "news", "http://127.0.0.1/a", listOf("http://127.0.0.1/a.png")),
            CpuContent.Item("Markets open higher", "news", "http://127.0.0.1/b", emptyList()),
        ))

        val result = await { NewsSourceProxy().fetchNews("rain", 1) }

        val items: List<Item> = result.data!!
        // An item's key holds the headline and its title holds the link, as these two checks show.
        assertEquals(listOf("Rain reaches the north", "Markets open higher"), items.map { it.key })
        assertEquals(listOf("http://127.0.0.1/a", "http://127.0.0.1/b"), items.map { it.title })
        // with pictures a one-picture row, without a text row
        assertEquals(listOf(1, 0), items.map { it.type })
    }

    @Test
    fun channelPagesAndTheMissingContentApp() {
        useContentApp("cpu-app")
        CpuContent.give("cpu-app", channel, (1..12).map { CpuContent.Item("Story $it", "news", "http://127.0.0.1/$it", null) })

        // Twelve stories at ten per page leave page 2 with stories 11 and 12.
        val second = await { NewsBaiduImpl.getInstance().fetchNews("news", 2) }
        assertEquals(listOf("Story 11", "Story 12"), second.data!!.map { it.key })

        // nothing given for another app id: the feed's error reaches the page as a failed result
        useContentApp("other-app")
        // Items exist only for cpu-app, so the feed errors for other-app, and the source returns a
        // failed result instead of throwing.
        assertFalse(await { NewsBaiduImpl.getInstance().fetchNews("news", 1) }.isSuccess())
        // no content app id in the config: a failed result without a request
        useContentApp(null)
        assertFalse(await { NewsBaiduImpl.getInstance().fetchNews("news", 1) }.isSuccess())
    }
}
