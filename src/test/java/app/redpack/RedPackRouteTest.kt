/*
 * Tests the popup page that RedPackRouteHandler builds from a FlowEntry, with ad positions served
 * by a local server from serveAdPositions. The handler creates the fragment and binds its
 * FragmentState; the page is then added to a FragmentActivity. The test checks, in order, its
 * child page, Lottie animation, ad card, ready callback and close icon. A second test recreates
 * the host activity and checks that the restored page still builds its opening child.
 */
package app.redpack

import ads.config.model.AdConfig
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.idleUntil
import app.ads.serveAdPositions
import app.ads.stopServing
import app.base.callback.ReadyCallback
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.redpack.route.RedPackRouteHandler
import app.ui.redpack.fragment.RandomRedpackFragment
import com.airbnb.lottie.LottieAnimationView
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The red-pack popup that RedPackRouteHandler makes from a flow entry: the red pack from its assets, the ad card of the entry's first path, opening, and the close icon. */
@RunWith(RobolectricTestRunner::class)
class RedPackRouteTest {

    @Test
    fun redPackPopupShowsTheRedPackAndItsAdCardOpensAndCloses() {
        // Two positions are served, but only redpack_card is in the slot's path, so the ad card
        // must come from the first path entry.
        val server = serveAdPositions(
            """{"positions":[{"name":"redpack_card","type":"ByteStringDecoder#216","id":"4001"},""" +
                """{"name":"redpack_other","type":"ByteStringDecoder#216","id":"4002"}]}"""
        )
        // The finally block stops the server even when an assertion fails.
        try {
            val slot = AdConfig.AdSlot2().apply { slotKey = "app_in_group"; path = listOf("redpack_card"); isActive = true }
            val handler = RedPackRouteHandler()
            // createFragment builds the page, and bindFragment then sets how it is hosted: full
            // width, dimmed and not cancelable.
            val page = handler.createFragment(FlowEntry(slot, "redpack_style"))
            val state = FragmentState("", "", page)
            handler.bindFragment(state)
            assertTrue(state.fullWidth && state.dimEnabled)
            assertFalse(state.cancelable)

            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // commitNow attaches the page at once, and idling the main looper lets posted work
            // such as child transactions run.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            // Its first page opens the red pack from the animation the route names.
            val opening = page.childFragmentManager.findFragmentByTag("pre")
            // The opening child is found under the tag "pre".
            assertTrue(opening is RandomRedpackFragment)
            val redPack = page.requireView().findViewById<LottieAnimationView>(R.id.open_iv)
            assertEquals("virun/scenes/random/images", redPack.imageAssetsFolder)
            // The composition loads asynchronously, so the test waits for it before checking its
            // 160-pixel width.
            idleUntil { redPack.composition != null }
            assertEquals(160, redPack.composition!!.bounds.width())
            assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.scenes_close1_iv).visibility)

            // The ad card of the entry's first path shows below it.
            val adLayout = page.requireView().findViewById<ViewGroup>(R.id.ad_layout)
            // The ad card is filled later from the served positions, so the test waits until a
            // view with the text AD appears inside the ad layout.
            idleUntil { findText(adLayout, "AD") != null }
            assertTrue(findText(adLayout, "AD") != null)

            // When the host says the page is ready, the red pack opens: full progress, and the page stays.
            (page as ReadyCallback).onReady()
            shadowOf(Looper.getMainLooper()).idle()
            // After onReady and an idle, the progress label reads 100% and the host is not
            // finishing.
            assertEquals("100%", page.requireView().findViewById<TextView>(R.id.open_progress_tv).text.toString())
            assertFalse(host.isFinishing)

            // Clicking the close icon finishes the host activity.
            page.requireView().findViewById<View>(R.id.scenes_close1_iv).performClick()
            assertTrue(host.isFinishing)
        } finally {
            server.stopServing()
        }
    }

    @Test
    fun aRecreatedRedPackPopupReadsItsEntryAgain() {
        val slot = AdConfig.AdSlot2().apply { slotKey = "app_in_group"; path = listOf("redpack_card"); isActive = true }
        // This page is created the same way but is not bound, since only what survives recreation
        // is checked.
        val page = RedPackRouteHandler().createFragment(FlowEntry(slot, "redpack_style"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // recreate destroys the activity and restores its fragments from saved state, so the page
        // found afterwards is a new instance.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one fragment was restored.
        val again = host.get().supportFragmentManager.fragments.single()
        assertTrue(again.childFragmentManager.findFragmentByTag("pre") is RandomRedpackFragment)
    }
}
