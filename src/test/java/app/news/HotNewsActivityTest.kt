/*
 * Opens HotNewsActivity with a session config whose app id matches the content stubbed in
 * CpuContent, and polls the window's text views until the feed's items appear. A second test
 * delivers a new intent to the running page and checks that its last fragment received the query
 * from that intent. The stubbed content is cleared after each test.
 */
package app.news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig2
import app.data.model.Resource
import app.media.screen.Session
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.TextDecoder
import com.baidu.mobads.sdk.api.CpuContent
import com.google.gson.Gson
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The hot-news page (a widget row's tap opens it) lists the hot news of the content feed. */
@RunWith(RobolectricTestRunner::class)
class HotNewsActivityTest {
    /**
     * Removes the stubbed feed, so no later test reads items left from this one.
     */
    @After
    fun tearDown() = CpuContent.clear()

    /**
     * Collects texts depth-first: a TextView gives its text, a ViewGroup gives its children's
     * texts in order, and any other view gives none.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun hotNewsPageShowsTheFeedsNews() {
        // The config's interceptor carries the app id "hot-page", the same id the content below is
        // stubbed under.
        Session.instance.observers.set(Resource.success(AppConfig2("app").apply {
            interceptor = Gson().fromJson("""{"appid":"hot-page"}""", AppConfig2.AppIdValue::class.java)
        }))
        // Both items are stubbed under "hot-page" and 1022. The page's request must use that same
        // pair to receive them.
        CpuContent.give("hot-page", 1022, listOf(
            CpuContent.Item("Ferry timetable changes", "news", "http://127.0.0.1/ferry", null),
            CpuContent.Item("Library opens late", "news", "http://127.0.0.1/library", null),
        ))

        val activity = Robolectric.buildActivity(HotNewsActivity::class.java).setup().get()
        val root = activity.window.decorView
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for the second item, which is listed last, for up to 10 seconds. The asserts then
        // check both items.
        while (texts(root).none { it.contains("Library opens late") } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val shown = texts(root)
        // The failure message is the full list of texts found, so a mismatch shows what the page
        // actually drew.
        assertTrue(shown.toString(), shown.any { it.contains("Ferry timetable changes") })
        assertTrue(shown.toString(), shown.any { it.contains("Library opens late") })
    }

    @Test
    fun aNewStartOfTheOpenPageShowsItsQuery() {
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java).setup()
        // newIntent delivers the query to the activity that is already running, rather than
        // starting a new one.
        controller.newIntent(Intent().putExtra(TextDecoder.decode(byteArrayOf(), 22), "harbour"))
        ShadowLooper.idleMainLooper()
        // The last fragment is the one the new intent produced. Its arguments must carry "harbour"
        // under the feed's query key.
        val feed = controller.get().supportFragmentManager.fragments.last()
        assertEquals("harbour", feed.requireArguments().getString(ByteStringDecoder.decode(byteArrayOf(), 174)))
    }
}
