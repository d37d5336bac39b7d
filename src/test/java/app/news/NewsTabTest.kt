package app.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.config.Item
import app.container.openInContainer
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import app.media.screen.Session
import app.ui.ad.adapter.base.PageAdapter
import app.ui.pagelist.fragment.PageListFragment
import app.widget.data.WidgetEntry
import com.baidu.mobads.sdk.api.CpuContent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The news tab's page /redpacket/news/loader (money mode: surefire's money-mode run; the home tab
 * that opens it is shown by RemoteConfigTest): its loader hands the remote config's content request
 * to the news module (ScreenRouter), whose tab page lists the content feed's news with the ad rows
 * that the config's news-ad section places.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Keeps a config answer as the config client does, then loads it. */
    private fun config(data: String) {
        PrefsStore.save("app_config", "{\"code\":200,\"data\":{$data}}")
        val load = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(false) }
        while (!load.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        ShadowLooper.idleMainLooper()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun newsList(view: View): PageAdapter? = when {
        view is RecyclerView && view.adapter is PageAdapter -> view.adapter as PageAdapter
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { newsList(view.getChildAt(it)) }
        else -> null
    }

    /** The app keeps the config and the news session for the whole run: the test leaves them empty. */
    @After
    fun cleanUp() {
        CpuContent.clear()
        config("")
        Session.instance.apply { priority = 1; cacheSize = 3; debugMode = false; withPriority(1) }
    }

    /**
     * Opens the news page over the feed's [news]. The config names the news loader's content request
     * (its type: the hidden key's placeholder; a one-list page of the channel "local"), and a news-ad
     * section: the Baidu feed (its hidden sdk type's placeholder) under the content app "tab-news", the
     * first ad row after one item, then one after every two.
     */
    private fun openNews(vararg news: CpuContent.Item): FragmentActivity {
        config(""""sectionC":{"tab1":{"type":"ooOO0oO#104","sdkType":"1","sdkCode":"local"}},""" +
            """"msgCfg":{"sdkType":"ooOO0oO#56","baidu":{"appid":"tab-news"},"useNewsAd":"0","newsFirstAd":"1","newsAdInterval":"2"}""")
        CpuContent.give("tab-news", 1022, news.toList())
        return openInContainer("/redpacket/news/loader")
    }

    private fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }

    @Test
    fun newsTabListsTheFeedsNewsWithAdRows() {
        val root = openNews(
            CpuContent.Item("Tide tables for the week", "news", "http://127.0.0.1/tide", null),
            CpuContent.Item("Bridge works end early", "news", "http://127.0.0.1/bridge", null),
            CpuContent.Item("Orchard harvest begins", "news", "http://127.0.0.1/orchard", null),
        ).window.decorView
        waitFor { texts(root).any { it.contains("Orchard harvest begins") } }

        val shown = texts(root)
        assertTrue(shown.toString(), shown.any { it.contains("Tide tables for the week") })
        assertTrue(shown.toString(), shown.any { it.contains("Bridge works end early") })
        assertTrue(shown.toString(), shown.any { it.contains("Orchard harvest begins") })
        // the ad row after the first item, none before the next two have passed
        val rows = newsList(root)!!.items
        assertEquals(listOf(Item::class.java, WidgetEntry::class.java, Item::class.java, Item::class.java), rows.map { it::class.java })
    }

    @Test
    fun aRefreshKeepsOneCopyOfTheFirstPageAndALoadMoreAppendsAfterItToo() {
        // 15 stories, told apart by their links (the item keeps the link as its title): the feed serves 10 a page
        val links = (1..15).map { "http://127.0.0.1/s$it" }
        val activity = openNews(*Array(15) { CpuContent.Item("Story $it", "news", links[it], null) })
        val page = { pages(activity.supportFragmentManager).filterIsInstance<PageListFragment>().firstOrNull() }
        val stories = { page()?.adapter?.items.orEmpty().filterIsInstance<Item>().map { it.title } }
        waitFor { stories().size >= 10 }
        val list = page()!!
        val firstPage = links.take(10)

        list.loadPage()
        waitFor { !list.binding.refreshLayout.isRefreshing }
        assertEquals(firstPage, stories())

        val toTheEnd = { list.binding.recyclerView.scrollToPosition(list.adapter.itemCount - 1) }
        toTheEnd()
        waitFor { stories().size > 10 }
        assertEquals(links, stories())

        // the feed has no third page: load-more stops until a refresh, after which it appends again
        toTheEnd()
        waitFor { list.binding.refreshLayout.loadState == XSwipeRefreshLayout.LoadState.NO_MORE }
        list.loadPage()
        waitFor { !list.binding.refreshLayout.isRefreshing }
        assertEquals(firstPage, stories())
        toTheEnd()
        waitFor { stories().size > 10 }
        assertEquals(links, stories())
    }

    @Test
    fun aFailedLoadMoreLeavesPagingOn() {
        val links = (1..15).map { "http://127.0.0.1/f$it" }
        val news = Array(15) { CpuContent.Item("Story $it", "news", links[it], null) }
        val activity = openNews(*news)
        val page = { pages(activity.supportFragmentManager).filterIsInstance<PageListFragment>().firstOrNull() }
        val stories = { page()?.adapter?.items.orEmpty().filterIsInstance<Item>().map { it.title } }
        waitFor { stories().size >= 10 }
        val list = page()!!
        val toTheEnd = { list.binding.recyclerView.scrollToPosition(list.adapter.itemCount - 1) }

        // the feed is gone (a network error): the load-more fails, and paging stays on
        CpuContent.clear()
        toTheEnd()
        waitFor { list.viewModel.newsFlow.value?.isSuccess() == false }
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, list.binding.refreshLayout.loadState)

        // once the feed is back, scrolling to the end again loads the second page
        CpuContent.give("tab-news", 1022, news.toList())
        list.binding.recyclerView.scrollToPosition(0)
        waitFor { list.binding.recyclerView.canScrollVertically(1) }
        toTheEnd()
        waitFor { stories().size > 10 }
        assertEquals(links, stories())
    }
}
