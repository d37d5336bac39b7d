package app.ads

import ads.config.model.AdConfig
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.callback.fragment.FlowEntry
import app.launch.ReportDispatcher
import app.video.router.ScriptCallback
import com.brilavan.core.kinetic.server.ConfigServer
import fragment.AdFragmentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A popup scene's ad-flow page, made by its factory, shows the ad of its (hidden) position and closes its host when the ad is clicked. */
@RunWith(RobolectricTestRunner::class)
class AdFlowPageTest {
    private lateinit var server: ConfigServer

    @Before
    fun serveAdConfig() {
        // The page's position name is hidden (its placeholder); the app draws this type's ads itself (native cards).
        server = serveAdPositions(
            """{"positions":[{"name":"StringDecoder2#217","type":"ByteStringDecoder#216","id":"2001"},""" +
                """{"name":"flow_other","type":"plaque","id":"2002"}]}"""
        )
    }

    @After
    fun stopServer() {
        server.stopServing()
    }

    @Test
    fun flowPageShowsItsAdReportsAndClosesItsHostOnClick() {
        ReportDispatcher.addListener(Events)
        Events.seen.clear()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AdFragmentFactory().createFragment(FlowEntry(AdConfig.AdSlot2(), "bat"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        idleUntil { "decryptString29" in Events.seen }
        val ad = adPanel(page.requireView())
        assertTrue(ad != null)
        assertFalse(host.isFinishing)

        ad!!.performClick()
        idleUntil { host.isFinishing }
        assertTrue(host.isFinishing)
        assertEquals(listOf("decryptString161", "decryptString29", "decryptString143"),
            Events.seen.filter { it.startsWith("decryptString") })
    }

    private fun adPanel(view: View): View? {
        if (view is TextView && view.text == "AD") return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) adPanel(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private object Events : ScriptCallback {
        val seen = mutableListOf<String>()
        override fun onMessage(message: String) { seen += message }
        override fun onMessageWithParams(message: String, params: Map<String, String>) { seen += message }
    }
}
