/*
 * Runs the ad flows end to end under Robolectric, against a local config server that serves four
 * ad positions before each test. Each test starts an ad through AdLauncher, the dialog AdManager
 * or the loader's AdManager, and collects the AdStatus values its callback reports. It then builds
 * the AdActivity that the host asked for and idles until a wanted status appears or the activity
 * finishes. Closing goes through the "×" text view, found by walking the view tree. Tests check
 * the order of the statuses they care about, not the full list, and the server is stopped after
 * every test.
 */
package app.ads

import ad.dialog.AdLauncher
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.AdManager
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.ads.loader.core.AdManager as LoaderAdManager
import app.ads.loader.core.ConfigHolder
import com.brilavan.core.kinetic.server.ConfigServer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    /**
     * Holds the config server that serveAdConfig starts before each test; stopServer stops it
     * afterwards.
     */
    private lateinit var server: ConfigServer
    private lateinit var host: FragmentActivity

    @Before
    fun serveAdConfig() {
        server = serveAdPositions(
            """{"positions":[{"name":"test_reward","type":"video","id":"1001"},""" +
                """{"name":"test_plaque","type":"plaque","id":"1002"},""" +
                // The app draws the ads of this type itself (native cards); the type's name is hidden.
                """{"name":"test_card","type":"ByteStringDecoder#216","id":"1003"},""" +
                """{"name":"test_preload","type":"plaque","id":"1004"}]}"""
        )
        // A plain, fully set-up FragmentActivity acts as the host, and its started intents are
        // read back by startedAdActivity.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stopServer() {
        server.stopServing()
    }

    /**
     * Builds the AdActivity from the last intent the host started. It must follow a launch call,
     * because Robolectric's nextStartedActivity takes that intent off the queue.
     */
    private fun startedAdActivity(): ActivityController<AdActivity> =
        Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()

    @Test
    fun rewardVideoReportsLoadShowRewardAndCloseFromTheServedConfig() {
        // The served positions reach ConfigHolder in the order the JSON lists them, which shows
        // the config was loaded before any launch.
        assertEquals(listOf("test_reward", "test_plaque", "test_card", "test_preload"), ConfigHolder.getInstance().topTask!!.items.map { it.name })
        val statuses = mutableListOf<AdStatus>()
        // With true, the launch goes ahead without a preloaded ad; the preload test shows the
        // opposite case with false. The call returns true when the launch is accepted.
        assertTrue(AdLauncher.launchAdByKey(host, "test_reward", true) { event: AdEvent<AdRequest> -> statuses += event.status })
        val controller = startedAdActivity()
        // The close click comes only after SHOW_SUCCESS has been reported.
        idleUntil { AdStatus.SHOW_SUCCESS in statuses }

        closeButton(controller.get().window.decorView)!!.performClick()
        idleUntil { controller.get().isFinishing }
        // Tears the finished activity down before the statuses are checked.
        controller.pause().stop().destroy()

        val seen = listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.REWARD, AdStatus.CLOSE)
        // Filtering keeps only these four, so other statuses reported in between do not matter.
        // The order must still be load, show, reward, close.
        assertEquals(seen, statuses.filter { it in seen })
    }

    @Test
    fun fullScreenAdClosesWithTheStatusTheDialogWaitsFor() {
        val statuses = mutableListOf<AdStatus>()
        // loadAdWithStatus takes the host's fragment manager and reports bare AdStatus values, not
        // events.
        AdManager.loadAdWithStatus("test_plaque", host.supportFragmentManager) { statuses += it }
        val controller = startedAdActivity()
        idleUntil { AdStatus.SHOW_SUCCESS in statuses }
        // While one ad is up, another request is refused at once.
        val refused = mutableListOf<AdStatus>()
        // The refusal is synchronous: refused already holds ERROR when the call returns, with no
        // idling.
        AdLauncher.launchAdByKeyStatus(host, "test_reward") { refused += it!! }
        assertEquals(listOf(AdStatus.ERROR), refused)

        closeButton(controller.get().window.decorView)!!.performClick()
        idleUntil { controller.get().isFinishing }
        controller.pause().stop().destroy()
        // The first request's last status must be CLOSE, and the refused second request must not
        // have added an ERROR to the first request's list.
        assertEquals(AdStatus.CLOSE, statuses.last())
        assertFalse(AdStatus.ERROR in statuses)
    }

    @Test
    fun positionMissingFromTheConfigEndsInErrorAndTheAdActivityFinishes() {
        val statuses = mutableListOf<AdStatus>()
        // A key that is absent from the served positions still starts an AdActivity, and that
        // activity finishes on its own after reporting ERROR.
        AdLauncher.launchAdByKeyStatus(host, "not_configured") { statuses += it!! }
        val controller = startedAdActivity()
        idleUntil { controller.get().isFinishing }
        controller.pause().stop().destroy()
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }

    @Test
    fun withoutIgnoreCacheOnlyAPreloadedAdIsLaunched() {
        val statuses = mutableListOf<AdStatus>()
        // Without a preloaded ad the position is not allowed, and a launch with false is refused
        // at once with a single ERROR.
        assertFalse(AdLauncher.isAdAllowed("test_preload"))
        assertFalse(AdLauncher.launchAdByKey(host, "test_preload", false) { statuses += it.status })
        assertEquals(listOf(AdStatus.ERROR), statuses)

        // registerAdCallback starts a fetch for the position; isAdAllowed turns true once an ad is
        // held.
        AdLauncher.registerAdCallback("test_preload")
        idleUntil { AdLauncher.isAdAllowed("test_preload") }
        // One fetch counts one ad, a full-screen one (the SDK's) as a card (the app's cache); the shown ad is used up.
        AdLauncher.registerAdCallback("test_card")
        idleUntil { AdLauncher.isAdAllowed("test_card") }
        // One fetch leaves exactly one ad at each position.
        assertEquals(listOf(1, 1), listOf("test_preload", "test_card").map { LoaderAdManager.getInstance().getAdCount(it) })
        assertTrue(AdLauncher.launchAdByKey(host, "test_preload", false) { statuses += it.status })
        val controller = startedAdActivity()
        idleUntil { AdStatus.SHOW_SUCCESS in statuses }
        controller.pause().stop().destroy()
        assertTrue(AdStatus.SHOW_SUCCESS in statuses)
        // Showing the preloaded ad removes it from the count, leaving 0.
        assertEquals(0, LoaderAdManager.getInstance().getAdCount("test_preload"))
    }

    @Test
    fun nativeCardIsBoundWithThePlaceholderAdAndReportsClickAndClose() {
        val statuses = mutableListOf<AdStatus>()
        val container = android.widget.FrameLayout(host)
        host.setContentView(container)
        // loadAdIntoView returns the card handle, asserted non-null, and adds one child view to
        // the container.
        val card = LoaderAdManager.getInstance().loadAdIntoView("test_card", container, host) { statuses += it.status }!!
        idleUntil { AdStatus.SHOW_SUCCESS in statuses }
        assertTrue(container.childCount == 1)

        adPanel(container)!!.performClick()
        // Closing the card reports CLOSE once the main looper runs, and removes its view from the
        // container.
        card.close()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.CLOSE), statuses.filter {
            it in listOf(AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.CLOSE)
        })
        assertEquals(0, container.childCount)
    }

    /**
     * Depth-first search for the first TextView whose text is exactly "AD". It returns null when
     * there is none, so the caller's !! fails the test.
     */
    private fun adPanel(view: View): View? {
        if (view is TextView && view.text == "AD") return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) adPanel(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /**
     * Same depth-first search as adPanel, for the TextView showing "×".
     */
    private fun closeButton(view: View): View? {
        if (view is TextView && view.text == "×") return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) closeButton(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
