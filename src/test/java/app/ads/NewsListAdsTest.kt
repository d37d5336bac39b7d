/*
 * Drives a real RecyclerView in a Robolectric activity to check how AdBannerHelper handles rows.
 * Before each test a single self-drawn card position, feed_card, is served. The test ties a
 * BaseAdapter2 to a channel callback, reorders the news items with moveTypeOneFirst and appends an
 * ad entry. It then lays the list out at a fixed size so all the rows bind.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.banner.view.AdBannerHelper
import app.config.Item
import app.config.LifecycleCallback
import app.list.adapter.BaseAdapter2
import app.ad.presenter.request.AdRequest
import app.ui.list.item.ListItemHolderC
import app.widget.data.WidgetEntry
import com.brilavan.core.kinetic.server.ConfigServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news lists' rows as AdBannerHelper registers them: news items by their kind, and ad slots. */
@RunWith(RobolectricTestRunner::class)
class NewsListAdsTest {
    private lateinit var server: ConfigServer
    private lateinit var host: FragmentActivity

    @Before
    fun serveAdConfig() {
        // Self-drawn native cards have a hidden type name.
        server = serveAdPositions("""{"positions":[{"name":"feed_card","type":"ByteStringDecoder#216","id":"2001"}]}""")
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stopServer() {
        server.stopServing()
    }

    /**
     * Builds a news Item: type picks the row kind, key is the text the row is expected to show,
     * and tags may be null, as for the type-0 item.
     */
    private fun item(type: Int, key: String, description: String, tags: List<String>?) = Item().apply {
        this.type = type
        this.key = key
        this.description = description
        this.tags = tags
    }

    /**
     * Collects the text of every TextView in a view tree, depth first, so a row's text can be
     * checked without knowing its layout ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun newsRowsShowTheirItemsAndAnAdSlotReportsItsShowToTheChannel() {
        val bound = mutableListOf<String>()
        // Only onItemBound records anything: the placement id of each bound ad request, which
        // shows that the ad slot reported its show.
        val channel = object : LifecycleCallback {
            override fun onCreate() {}
            override fun onStart() {}
            override fun onResume() {}
            override fun onDestroy() {}
            override fun onItemSelected(context: Context, item: Item) {}
            override fun onItemDeselected(context: Context, item: Item) {}
            override fun onItemBound(context: Context, item: AdRequest) { bound += item.placementId }
            override fun onItemChanged(context: Context, item: AdRequest) {}
            override fun onItemUnbound(context: Context, item: AdRequest) {}
            override fun onVisibilityChanged(visible: Boolean) {}
        }
        val adapter = BaseAdapter2()
        // The adapter is tied to channel-1 and to the callback before it has any items or is
        // attached to the list.
        AdBannerHelper.requestAdData(host, adapter, "channel-1")
        AdBannerHelper.observeAdStatus(host, adapter, channel)
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        // Three news items and one ad entry. moveTypeOneFirst lifts the type-1 item to the front,
        // so the order is Harbour reopens, Rain in Lisbon, Market closes higher, then feed_card.
        adapter.items = AdBannerHelper.moveTypeOneFirst(listOf(
            item(0, "Rain in Lisbon", "plain row", null),
            item(1, "Harbour reopens", "one picture", listOf("pic-a")),
            item(3, "Market closes higher", "consent row", listOf("pic-b"))
        )) + WidgetEntry("feed_card", ListItemHolderC(), null)
        list.adapter = adapter
        // An exact 1080 by 4000 layout leaves room for all four rows, so each one is created and
        // bound without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The ad row's bind report can come after layout, so the test waits for the callback
        // instead of checking at once.
        idleUntil { bound.isNotEmpty() }

        // The type-1 item comes first; each news row shows its item's key.
        assertTrue("Harbour reopens" in texts(list.getChildAt(0)))
        assertTrue("Rain in Lisbon" in texts(list.getChildAt(1)))
        assertTrue("Market closes higher" in texts(list.getChildAt(2)))
        assertEquals(listOf("feed_card"), bound)
        // Four children: the three news rows and the ad row.
        assertEquals(4, list.childCount)
    }
}
