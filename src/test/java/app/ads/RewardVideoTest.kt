package app.ads

import ad.dialog.AdLauncher
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.presenter.request.AdRequest
import app.ad.presenter.state.AdEvent
import app.ads.loader.core.ConfigHolder
import app.launch.AppManager
import com.brilavan.core.kinetic.server.ConfigServer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {

    /** Runs the main looper until [done], giving background threads time to post. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun rewardVideoReportsLoadShowRewardAndCloseFromTheServedConfig() {
        val server = ConfigServer.start()
        try {
            server.setAdConfig(
                """{"positions":[{"name":"test_reward","type":"video","id":"1001"},""" +
                    """{"name":"test_plaque","type":"plaque","id":"1002"}]}"""
            )
            System.setProperty(ConfigServer.URL_SETTING, server.adConfigUrl())
            // The core SDK's ad-config update, as the app starts it.
            AppManager.getConfigHolder().start()
            idleUntil { ConfigHolder.getInstance().topTask?.items?.size == 2 }
            assertEquals(listOf("test_reward", "test_plaque"), ConfigHolder.getInstance().topTask!!.items.map { it.name })

            val statuses = mutableListOf<AdStatus>()
            val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            assertTrue(AdLauncher.launchAdByKey(host, "test_reward", true) { event: AdEvent<AdRequest> -> statuses += event.status })
            val controller = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            idleUntil { AdStatus.SHOW_SUCCESS in statuses }

            closeButton(controller.get().window.decorView)!!.performClick()
            idleUntil { controller.get().isFinishing }
            controller.pause().stop().destroy()

            assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.REWARD, AdStatus.CLOSE), statuses.filter {
                it in listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS, AdStatus.REWARD, AdStatus.CLOSE)
            })
        } finally {
            System.clearProperty(ConfigServer.URL_SETTING)
            server.stop()
        }
    }

    private fun closeButton(view: View): View? {
        if (view is TextView && view.text == "×") return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) closeButton(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
