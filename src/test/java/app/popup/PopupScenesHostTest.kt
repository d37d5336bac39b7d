/*
 * Hosts the popup scene fragment made by PopupScenesFragmentFactory inside plain activities and
 * checks its flow. Before each test a local config server serves two ad positions, a card and an
 * interstitial. openScene puts the scene into the host's PopupScenesViewModel and builds an ad
 * slot: its active flag decides the close button and its path lists the flow's ad steps. It then
 * sets the page delay in the fragment's arguments and commits the fragment synchronously. The
 * tests follow the card, the interstitial activity, the result page, the close button, and the
 * shown-record written when the host stops.
 */
package app.popup

import ad.delay.control.PopupScenesViewModel
import ad.dialog.AdLauncher
import ads.config.model.AdConfig
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.idleUntil
import app.ads.loader.core.AdManager
import app.ads.serveAdPositions
import app.ads.stopServing
import app.base.callback.fragment.FlowEntry
import app.base.callback.fragment.FragmentState
import app.popup.manager.model.BatteryLevelHintPopup
import app.popup.scene.flow.route.AdParams
import app.popup.scene.flow.route.PopupScenesFragmentFactory
import app.visibility.FragmentHostActivity
import app.redpack.findText
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import com.brilavan.core.kinetic.server.ConfigServer
import com.vellafen.api.biz.ad.AdActivity
import net.deandroidwk.daectstech.R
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
import org.robolectric.shadows.ShadowLooper
import trigger.home.HomeEnv

/**
 * The popup scene host (PopupScenesFragment) as its flow factory makes it: it shows the scene's pages
 * with its ad card, the flow's interstitial between them, and closes its activity at the end or on
 * its close button. The manager that would hand it the scene stops while it makes its scenes (Battery's
 * hidden service name, the states' hidden colours), so the test gives the host's view model the scene
 * that the flow names.
 */
@RunWith(RobolectricTestRunner::class)
class PopupScenesHostTest {
    private lateinit var server: ConfigServer

    @Before
    fun serveAdConfig() {
        // Two positions are served, scene_card with id 4001 and scene_plaque with id 4002; the
        // flow's steps in the tests refer to them by these names.
        server = serveAdPositions(
            """{"positions":[{"name":"scene_card","type":"ByteStringDecoder#216","id":"4001"},""" +
                """{"name":"scene_plaque","type":"plaque","id":"4002"}]}"""
        )
    }

    @After
    fun stopServer() {
        // Stops the server that the matching @Before started, once per test.
        server.stopServing()
    }

    // The flow's steps name their ad positions after a (hidden) separator, its placeholder here; its
    // key (hidden) names the battery-level scene, id 25.
    private fun openScene(
        scene: BatteryLevelHintPopup, closable: Boolean, adSteps: List<String>? = null, delaySeconds: Int = 0,
        host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get(),
    ): Pair<FragmentActivity, View> {
        // The scene is set before the fragment is added, so it is already in place when the page
        // reads the host's view model.
        ViewModelProvider(host).get(PopupScenesViewModel::class.java).scene = scene
        val slot = AdConfig.AdSlot2().apply {
            fragment = "ByteStringDecoder#29"
            // The closable flag goes into isActive; the second test shows that it decides whether
            // the close button is visible.
            isActive = closable
            path = adSteps
        }
        // A null fragment from the factory fails the test here at once.
        val page = PopupScenesFragmentFactory().createFragment(FlowEntry(slot, "battery_hint"))!!
        // How long each page waits before it hands on (the flow leaves it at 0).
        page.requireArguments().getParcelable<AdParams>(PopupScenesFragment.getArgumentKey())!!.delay = delaySeconds
        // commitNow runs the transaction synchronously, so requireView below already returns the
        // page's view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page.requireView()
    }

    @Test
    fun aSceneShowsItsPageAndAdCardThenTheFlowsAdAndItsResultThenClosesItsHost() {
        // Registers the interstitial position and waits until an ad for it is cached, so the flow
        // can show it without a load.
        AdLauncher.registerAdCallback("scene_plaque")
        idleUntil { AdManager.getInstance().hasCachedAd("scene_plaque") }
        val scene = BatteryLevelHintPopup()
        // The flow names the card and the interstitial, no closing ad.
        val (host, view) = openScene(scene, true, listOf("cardooOO0oO#112scene_card", "plaqueooOO0oO#112scene_plaque"))
        ShadowLooper.idleMainLooper()

        // The first page shows the scene's texts, the card its ad, and the close button shows.
        assertEquals(scene.state.title, view.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals(scene.state.button, view.findViewById<TextView>(R.id.button_action).text.toString())
        // The card's ad renders after a delay; the wait ends once the text AD is found inside the
        // ad container.
        idleUntil { findText(view.findViewById(R.id.ad_container), "AD") != null }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.close_button).visibility)

        // The page hands on at once (no delay set); the scene has no scan steps, so the flow's interstitial opens.
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        // The started intent is built into a real AdActivity so its close control can be clicked;
        // its extra must name the served interstitial position.
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals("scene_plaque", ad.get().intent.getParcelableExtra<AdActivity.AdParams>("ByteStringDecoder#232")!!.adId)
        assertFalse(host.isFinishing)
        findText(ad.get().window.decorView, "×")!!.performClick()
        // Takes the ad activity through pause, stop and destroy after its close was clicked.
        ad.pause().stop().destroy()

        // Its close brings the result page with the card again; with no closing ad the host closes.
        idleUntil { host.isFinishing }
        // The view captured before the ad still applies: it now holds the result page's footer and
        // a visible ad card.
        assertTrue(view.findViewById<View>(R.id.footer_text) != null)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ad_container).visibility)
    }

    @Test
    fun theHostsCloseButtonShowsOnlyWhenTheFlowAllowsItAndClosesTheHost() {
        // A 5-second delay keeps the page from handing on while the close button is checked.
        val (_, hidden) = openScene(BatteryLevelHintPopup(), false, delaySeconds = 5)
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.close_button).visibility)

        val (host, view) = openScene(BatteryLevelHintPopup(), true, delaySeconds = 5)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.close_button).visibility)
        assertFalse(host.isFinishing)
        view.findViewById<View>(R.id.close_button).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun theFlowHostTellsItsShownPageWhenItStops() {
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java).setup()
        val (host, _) = openScene(BatteryLevelHintPopup(), true, delaySeconds = 5, host = controller.get())
        // Tells the host activity which fragment it shows, so the host can report to that page
        // when it stops.
        controller.get().setFragmentState(FragmentState("", "", host.supportFragmentManager.fragments.single()))
        // Nothing has been recorded before the stop, so the home popup may still show.
        assertTrue(HomeEnv.canShowHome())
        // The page records its scene as shown (the home popup then waits) when its host goes to the background.
        controller.pause().stop()
        assertFalse(HomeEnv.canShowHome())
    }
}
