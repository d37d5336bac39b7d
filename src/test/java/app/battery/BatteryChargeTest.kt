/*
 * Runs the charge page under Robolectric against the shared weather test server. The tests cover
 * four things: the clock and today's forecast, that only one news screen remains after the host is
 * recreated, that the bat scene maps its config slots to charge pages, and that the menu turns ad
 * display off and closes the activity. The helper open() adds the page and drains the main looper.
 * waitFor polls for results that arrive asynchronously.
 */
package app.battery

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ad.status.mapping.secondary.AdManager
import app.battery.charge.screen.BatteryChargeFragment
import app.config.AppConfig2
import app.config.model.AppConfigManager
import app.data.model.Resource
import app.fragment.router.PrefsStore
import app.media.screen.Session
import app.popup.scene.flow.dialog.BatteryChargeFragmentFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scenes.popup.bat.BatSceneProvider
import app.weather.WeatherTest
import com.app.scenes.R
import com.lib.common.ui.base.page.BaseActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The charge screen: its clock, today's weather of the own-IP city, and the menu that turns it off. */
@RunWith(RobolectricTestRunner::class)
class BatteryChargeTest {

    /** The page asks the weather server when it opens: the client keeps the address it read first. */
    @Before
    fun startTheWeatherServer() {
        // Reading the server property starts it, so it is running before any page asks for
        // weather.
        WeatherTest.Server.server
    }

    @After
    fun leaveNoCity() {
        // Clears the own-IP answer and turns ads back on, so later tests start without a city and
        // with ads enabled.
        WeatherTest.Server.server.setOwnIp(null)
        AdManager.setEnabled(true)
    }

    /**
     * Adds the page directly to the activity's content view and drains queued main-thread work
     * before returning both objects.
     */
    private fun open(): Pair<BaseActivity, BatteryChargeFragment> {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val page = BatteryChargeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to page
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks. On
     * timeout it returns without failing, and the assertions that follow report the problem.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheClockAndTodaysWeather() {
        val server = WeatherTest.Server.server
        // The own-IP reply's location "120.15,30.28" gives the longitude and latitude that the
        // daily forecast below is stored under.
        server.setOwnIp("""{"adcode":"330100","city":"Hangzhou","location":"120.15,30.28"}""")
        server.putDaily(
            "120.15", "30.28",
            """{"status":"ok","skycon":[{"date":"2026-12-14","value":"RAIN"},{"date":"2026-12-15","value":"CLEAR_DAY"}],""" +
                """"temperature":[{"date":"2026-12-14","max":12.0,"min":6.0,"avg":9.0},{"date":"2026-12-15","max":15.0,"min":8.0,"avg":11.0}]}"""
        )
        val (activity, page) = open()
        val binding = page.binding
        waitFor { binding.container.visibility == android.view.View.VISIBLE }

        assertEquals(android.view.View.VISIBLE, binding.container.visibility)
        // The first day's min 6.0 and max 12.0 become the "6~12" prefix. That day's RAIN sky value
        // selects weather_rain.
        assertTrue(binding.dateText.text.startsWith("6~12"))
        assertEquals(R.drawable.weather_rain, shadowOf(binding.chargeIcon.drawable).createdFromResId)
        val clock = activity.findViewById<TextView>(R.id.clock_time)
        assertTrue(clock.text.isNotEmpty())
    }

    @Test
    fun aRecreatedPageKeepsOneNewsScreen() {
        // With the news config in, the news screen shows its list, which it removes when its view goes.
        Session.instance.observers.set(Resource.success(AppConfig2("app")))
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        // The page is added in a transaction, so recreate() restores it from saved state rather
        // than adding it a second time.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, BatteryChargeFragment.newInstance()).commitNow()
        ShadowLooper.idleMainLooper()
        host.recreate()
        ShadowLooper.idleMainLooper()
        val page = host.get().supportFragmentManager.fragments.filterIsInstance<BatteryChargeFragment>().single()
        // A single child in fragment_container shows the restored page did not stack a second news
        // screen on the restored one.
        assertEquals(1, page.childFragmentManager.fragments.count { it.id == R.id.fragment_container })
    }

    @Test
    fun theBatSceneHandsEachOfItsSlotsToTheChargePage() {
        // Stores a config with two list slots, bat_a and bat_b. requestConfig is launched on Main
        // and the idle lets it run, so the scene reads these slots.
        PrefsStore.save(
            "app_config",
            """{"code":200,"data":{"sectionB":{"listSlots":[{"adId":"bat_a","path":["p1"]},{"adId":"bat_b","path":["p2"]}]}}}"""
        )
        GlobalScope.launch(Dispatchers.Main) { AppConfigManager.getInstance().requestConfig(false) }
        ShadowLooper.idleMainLooper()

        val scene = BatSceneProvider()
        assertEquals("bat", scene.type)
        assertEquals(listOf("bat_a", "bat_b"), scene.configs.map { it.adId })
        scene.configs.forEach {
            // Each slot, handed to the charge factory, must yield a BatteryChargeFragment.
            assertTrue(scene.createFragment(BatteryChargeFragmentFactory(), it) is BatteryChargeFragment)
        }

        // Puts back a config with empty data, so later tests do not see the two slots.
        PrefsStore.save("app_config", """{"code":200,"data":{}}""")
        GlobalScope.launch(Dispatchers.Main) { AppConfigManager.getInstance().requestConfig(false) }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun menuConfirmTurnsTheScreenOffAndCloses() {
        val (activity, page) = open()
        val toggle = page.binding.toggleButton
        // performClick returns true only when a click listener handled the click.
        assertTrue(toggle.performClick())
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // The toggle stays disabled while its popup is showing.
        assertFalse(toggle.isEnabled)

        popup.contentView.findViewById<TextView>(R.id.popup_action_text).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isShowing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the dialog turns ad display off and finishes the activity. Both effects are
        // checked after the looper drains.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(AdManager.enabled)
        assertTrue(activity.isFinishing)
    }
}
