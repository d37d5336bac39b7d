/*
 * Exercises the lottery module through its routes and its view model. One test navigates ARouter
 * to the main lottery path and polls the application for the started activity. One mounts the dial
 * fragment that the router builds in a bare activity and taps start with no login. One runs an
 * automatic draw on a fresh view model with a single automatic spin left and checks that the spin
 * ends auto mode.
 */
package app.lottery

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.lottery.mvvm.viewmodel.LotteryViewModel
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The run home's lottery tile's route opens the lottery activity; the wheel refuses what the code refuses. */
@RunWith(RobolectricTestRunner::class)
class LotteryActivityTest {
    @Test
    fun lotteryTilesRouteOpensTheLotteryActivity() {
        // TaskNavigator.openTaskSix() navigates to this path; here from this test's application.
        val app = RuntimeEnvironment.getApplication()
        // With an explicit context the activity is started from the application, so the started
        // intent is read from the application's shadow.
        ARouter.getInstance().build("/lottery/main").navigation(app)
        var started = shadowOf(app).nextStartedActivity
        // Navigation may finish off the main thread: the loop idles the main looper every 20 ms
        // for at most ten seconds until a start shows up.
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(LotteryActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aVisitorsDrawIsRefused() {
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment and builds its view synchronously, so the start button
        // can be found and clicked right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        fragment.requireView().findViewById<android.view.View>(R.id.lottery_start).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.login_tip), ShadowToast.getTextOfLatestToast())
        // Reads the LotteryViewModel kept in the activity's store; an empty result there shows
        // that no draw result was posted.
        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
        assertNull(model.getLotteryResult().value)
    }

    @Test
    fun autoSpinsStopWhenNoneIsLeft() {
        val model = LotteryViewModel()
        model.loadLotteryInfo()
        val info = model.getLotteryInfo().value!!
        info.setAutoLottery(true)
        // One automatic spin is left, so the single draw below uses it up: the count falls from 1
        // to 0 and auto mode switches off.
        info.setAutoNum(1)

        model.startLottery()

        assertEquals(0, model.getAutoNum().value)
        assertFalse(info.getAutoLottery())
        // The prize must be one of the three amounts 15, 25 or 60.
        assertEquals(true, model.getLotteryResult().value!!.getPrize() in listOf(15, 25, 60))
    }
}
