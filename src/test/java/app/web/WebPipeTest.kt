/*
 * Opens the web host activity and the embedded web fragment by their ARouter paths and checks what
 * each reads from its caller. The host reads params that WebNavigator left in the shared value
 * store, and it finishes when none are there; clearStore empties that key after each test. Both
 * the host's create and the fragment's commit end in an ARouter HandlerException once they route
 * on. The tests catch that exception and check the state set before it.
 */
package app.web

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder2
import app.web.client.WebNavigator
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.lib.core.store.ValueStoreHolder
import com.tz.gg.pipe.web.EmbedWebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import web.page.WebPageActivity

/**
 * The web host (/pipe/page/web) and the embedded web page (/pipe/sense/web/embed), opened by their
 * routes: each takes what its caller handed on, then stops where it routes on to a hidden path.
 */
@RunWith(RobolectricTestRunner::class)
class WebPipeTest {
    /**
     * This is the store key that clearStore sets to null after each test, so params left by one
     * test never reach the next.
     */
    private val paramsKey = StringDecoder2.decode(byteArrayOf(), 105)

    @After
    fun clearStore() = ValueStoreHolder.getStore().put(paramsKey, null)

    @Test
    fun webHostTakesTheParamsTheNavigatorStoredOrCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application context only records the started intent. The test then
        // builds the activity from that same intent twice.
        ARouter.getInstance().build("/pipe/page/web").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, intent.component!!.className)

        // nothing handed on: the page closes
        assertTrue(Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get().isFinishing)

        // the navigator stores the page's params (its own route on is hidden, which ARouter refuses)
        val page = "file:///android_asset/forecast.html"
        // runCatching absorbs ARouter's refusal of the hidden route; the host still reads the
        // page, the title "Forecast" and hidden, as asserted below.
        runCatching { WebNavigator.open(null, WebNavigator.NavigationParams(page, "Forecast", hidden = true)) }
        val host = Robolectric.buildActivity(WebPageActivity::class.java, intent)
        // Only create is run, so the exception it throws can be caught. The url, title and loaded
        // fields are checked as they stand after it.
        val stop = runCatching { host.create() }.exceptionOrNull()
        assertEquals(listOf(page, "Forecast", true), host.get().let { listOf(it.url, it.title, it.loaded) })
        assertTrue(stop is HandlerException)
    }

    @Test
    fun embeddedPageShowsItsTitle() {
        val fragment = ARouter.getInstance().build("/pipe/sense/web/embed")
            .withString("title", "Tide table").withString("webUrl", "file:///android_asset/tides.html")
            .navigation() as EmbedWebFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The commit's exception is kept rather than thrown, so the title and URL the fragment
        // took from its arguments can still be checked.
        val stop = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }.exceptionOrNull()
        // Idling lets any work posted during the commit run before the toolbar title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tide table", fragment.binding.toolbar.title)
        assertEquals("file:///android_asset/tides.html", fragment.webUrl)
        assertTrue(stop is HandlerException)
    }
}
