package app.ads

import ad.dialog.AdDialogFragment
import ad.dialog.AdDialogs
import ads.config.model.AdConfig
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.lifecycle.Battery
import com.airbnb.lottie.LottieAnimationView
import app.ads.flow.fragment.AdFragmentFactory
import app.popup.scene.flow.dialog.RewardAdFragmentFactory
import app.ads.flow.fragment2.AdFlowHandler
import app.ads.flow.fragment2.PlaqueFlowHandler
import app.ads.loader.core.AdManager
import app.base.callback.fragment.FlowEntry
import app.launch.ReportDispatcher
import app.video.router.ScriptCallback
import app.redpack.findText
import com.brilavan.core.kinetic.server.ConfigServer
import com.vellafen.api.biz.ad.AdActivity
import com.tz.gg.pipe.AdsException
import fragment.AdFragmentFactory as SceneAdFragmentFactory
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad-flow pages of app.ads.flow. The plaque flow: its handler refuses until its position's ad is cached, then its page waits a second, shows the ad and closes its host with the ad; the popups' plaque flow shows its steps' ads full screen one after another and then closes its host; the banner page shows a banner and a splash ad and closes its host on the banner's click; a popup scene's page (the bat scene's factory) shows the ad of its hidden position and closes its host when the ad is clicked; the popups' battery reward page shows its position's ad in its card and the battery level. */
@RunWith(RobolectricTestRunner::class)
class AdsFlowPagesTest {
    private lateinit var server: ConfigServer

    @Before
    fun listenToReports() {
        ReportDispatcher.addListener(Events)
        Events.seen.clear()
    }

    @Before
    fun serveAdConfig() {
        server = serveAdPositions(
            """{"positions":[{"name":"flow_plaque","type":"plaque","id":"3001"},""" +
                // The banner page's positions are hidden (their placeholders); the app draws the banner's type itself.
                """{"name":"bannerAdId","type":"ByteStringDecoder#216","id":"3002"},""" +
                """{"name":"splashAdId","type":"plaque","id":"3003"},""" +
                """{"name":"popup_first","type":"plaque","id":"3004"},{"name":"popup_second","type":"plaque","id":"3005"},""" +
                // The popup scene's page position name is hidden (its placeholder).
                """{"name":"StringDecoder2#217","type":"ByteStringDecoder#216","id":"3006"},""" +
                // The battery reward page's position name is hidden (its placeholder).
                """{"name":"decryptString26","type":"ByteStringDecoder#216","id":"3007"}]}"""
        )
    }

    @After
    fun stopServer() {
        server.stopServing()
    }

    @Test
    fun plaquePageShowsTheCachedAdAfterItsCountdownAndClosesWithIt() {
        val slot = AdConfig.AdSlot2().apply { slotKey = "flow_plaque" }
        val handler = AdFlowHandler()
        try {
            handler.createFragment(FlowEntry(slot, "plaque_flow"))
            fail("no ad is cached yet")
        } catch (e: AdsException) {
        }
        idleUntil { AdManager.getInstance().hasCachedAd("flow_plaque") }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = handler.createFragment(FlowEntry(slot, "plaque_flow"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, findText(page.requireView(), "AD"))
        assertFalse("plaque_flow" in Events.seen)

        // A second later the page shows the cached ad in its container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { "plaque_flow" in Events.seen }
        assertTrue(findText(page.requireView(), "AD") != null)
        assertFalse(host.isFinishing)

        // The ad's close ends the flow: the handler logs it and the page closes its host.
        findText(page.requireView(), "×")!!.performClick()
        idleUntil { host.isFinishing }
        assertTrue(host.isFinishing)
        assertEquals(2, Events.seen.count { it == "plaque_flow" })
    }

    @Test
    fun popupPlaqueFlowShowsItsStepsAdsOneAfterAnotherThenClosesItsHost() {
        // The flow's steps name their ad positions after a (hidden) separator, its placeholder here.
        val slot = AdConfig.AdSlot2().apply { path = listOf("firstooOO0oO#112popup_first", "secondooOO0oO#112popup_second") }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PlaqueFlowHandler().createFragment(FlowEntry(slot, "popup_plaque"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(host).peekNextStartedActivity())

        // Half a second later the first step's ad opens full screen; the second step's ad is fetched meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val first = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idleUntil { "popup_plaque" in Events.seen && AdManager.getInstance().hasCachedAd("popup_second") }
        assertTrue(findText(first.get().window.decorView, "AD") != null)
        findText(first.get().window.decorView, "×")!!.performClick()
        idleUntil { first.get().isFinishing }
        first.pause().stop().destroy()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertFalse(host.isFinishing)

        // Its close starts the second step's ad; after its close no step has an ad left and the page closes its host.
        val second = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals("popup_second", second.get().intent.getParcelableExtra<AdActivity.AdParams>("ByteStringDecoder#232")!!.adId)
        idleUntil { Events.seen.count { it == "popup_plaque" } == 3 }
        findText(second.get().window.decorView, "×")!!.performClick()
        idleUntil { second.get().isFinishing }
        second.pause().stop().destroy()
        idleUntil { host.isFinishing }
        assertTrue(host.isFinishing)
        // Each ad's show and close is reported under the flow's name.
        assertEquals(4, Events.seen.count { it == "popup_plaque" })
    }

    @Test
    fun bannerPageShowsBothAdsAndClosesItsHostWhenTheBannerIsClicked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AdFragmentFactory().createFragment(FlowEntry(AdConfig.AdSlot2(), "banner_flow"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        idleUntil { "bannerShowEvent" in Events.seen && "splashShowEvent" in Events.seen }
        val splash = page.requireView().findViewById<ViewGroup>(R.id.splash_container)
        assertTrue(findText(splash, "AD") != null)
        assertEquals(Color.TRANSPARENT, (splash.background as ColorDrawable).color)
        assertFalse(host.isFinishing)

        findText(page.requireView().findViewById(R.id.banner_container), "AD")!!.performClick()
        idleUntil { host.isFinishing }
        assertTrue(host.isFinishing)
        assertEquals(listOf("bannerClickEvent", "bannerClickDetailEvent", "bannerClickSummaryEvent"),
            Events.seen.filter { it.startsWith("bannerClick") })
    }

    @Test
    fun popupScenePageShowsItsAdReportsAndClosesItsHostOnClick() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SceneAdFragmentFactory().createFragment(FlowEntry(AdConfig.AdSlot2(), "bat"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        idleUntil { "decryptString29" in Events.seen }
        val ad = findText(page.requireView(), "AD")
        assertTrue(ad != null)
        assertFalse(host.isFinishing)

        ad!!.performClick()
        idleUntil { host.isFinishing }
        assertTrue(host.isFinishing)
        assertEquals(listOf("decryptString161", "decryptString29", "decryptString143"),
            Events.seen.filter { it.startsWith("decryptString") })
    }

    @Test
    fun batteryRewardPageShowsItsAdInItsCardAndTheBatteryLevel() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The battery service's name is hidden (its placeholder); the device's battery service stands under it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setSystemService("decryptString236", app.getSystemService(Context.BATTERY_SERVICE))
        val page = RewardAdFragmentFactory().createFragment(FlowEntry(AdConfig.AdSlot2(), "reward"))!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        idleUntil { "showSuccessEvent" in Events.seen }
        val card = page.requireView().findViewById<ViewGroup>(R.id.ad_container)
        assertTrue(findText(card.findViewById(R.id.media_container), "AD") != null)
        assertTrue(card.findViewById<View>(R.id.cta_view) != null)

        // The battery animation (under its placeholder name) is loaded into the page.
        val lottie = page.requireView().findViewById<LottieAnimationView>(R.id.lottie_view)
        idleUntil { lottie.composition != null }
        Battery.setLevel(57)
        idleUntil { page.requireView().findViewById<TextView>(R.id.progress_text).text == "57%" }
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.progress_text).visibility)
        Battery.setLevel(0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adPagesLoadTheirPositionsAgainWhenTheirHostIsRecreated() {
        for ((page, shown) in listOf(
            AdFragmentFactory().createFragment(FlowEntry(AdConfig.AdSlot2(), "banner_flow")) to listOf("bannerShowEvent", "splashShowEvent"),
            SceneAdFragmentFactory().createFragment(FlowEntry(AdConfig.AdSlot2(), "bat")) to listOf("decryptString29"))) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            idleUntil { Events.seen.containsAll(shown) }
            host.recreate()
            val restored = host.get().supportFragmentManager.fragments.single()
            idleUntil { findText(restored.requireView(), "AD") != null || host.get().isFinishing }
            assertTrue(findText(restored.requireView(), "AD") != null)
            assertFalse(host.get().isFinishing)
        }
    }

    @Test
    fun anAdDialogIsRestoredWithItsPositionWhenItsHostIsRecreated() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdDialogs.showAd("flow_plaque", host.get().supportFragmentManager) {}
        idleUntil { host.get().supportFragmentManager.fragments.singleOrNull()?.view?.let { findText(it, "AD") } != null }
        host.recreate()
        val restored = host.get().supportFragmentManager.fragments.single() as AdDialogFragment
        idleUntil { findText(restored.requireView(), "AD") != null }
        assertTrue(findText(restored.requireView(), "AD") != null)
    }

    private object Events : ScriptCallback {
        val seen = mutableListOf<String>()
        override fun onMessage(message: String) { seen += message }
        override fun onMessageWithParams(message: String, params: Map<String, String>) { seen += message }
    }
}
