/*
 * Shows the lucky-draw dialog on a Robolectric FragmentActivity and collects the result codes its
 * showDialog stream emits. Both tests check that a single RESULT_OK arrives, one after the confirm
 * button is clicked and one after eight seconds pass. Either way the dismiss first starts an ad
 * activity, and runClosingAd builds that activity from the recorded intent and runs it until it
 * finishes; only then does the fragment leave and the result arrive. The timer test swaps RxJava's
 * computation scheduler for a TestScheduler so that the seconds pass on demand.
 */
package app.ui.dialog.luckpacket

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.os.Looper
import com.vellafen.api.biz.ad.AdActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** The "drawing in progress" dialog: confirm, or eight seconds, close it with RESULT_OK once the closing ad is done. */
@RunWith(RobolectricTestRunner::class)
class OpenLuckyDialogTest {
    /**
     * The test subscribes before pending transactions run, so every emitted code lands in the
     * returned list. Executing the transactions and idling the main looper make the dialog's view
     * exist before a test reads it.
     */
    private fun open(): Pair<FragmentActivity, MutableList<Int>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        OpenLuckyDialog().showDialog(activity.supportFragmentManager, OpenLuckyDialog.tag).subscribe { results.add(it) }
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return activity to results
    }

    /** Runs the closing ad that the dismiss starts (no ad position is configured here, so it ends in an error) to its end. */
    private fun runClosingAd() {
        // nextStartedActivity takes the intent the dismiss fired. Building the AdActivity from it
        // lets that page start its load.
        val controller = Robolectric.buildActivity(AdActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // The ad page ends itself once its load answers (on another thread): wait for that end, as long as a busy machine takes.
        val deadline = System.currentTimeMillis() + 60_000
        // Idling the main looper every 20 ms delivers what the load thread posts back. After 60 s
        // the loop stops anyway and the asserts decide the outcome.
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Taking the ad page down and idling again lets its end reach the dialog, which then
        // leaves and emits its result.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun confirmClosesWithOk() {
        val (activity, results) = open()
        val dialog = activity.supportFragmentManager.findFragmentByTag(OpenLuckyDialog.tag) as OpenLuckyDialog
        val title = dialog.requireView().findViewById<TextView>(R.id.title).text.toString()
        assertTrue(title, title.contains("8888元") && title.contains("正在开奖中"))

        dialog.requireView().findViewById<TextView>(R.id.confirm).performClick()
        runClosingAd()
        assertNull(activity.supportFragmentManager.findFragmentByTag(OpenLuckyDialog.tag))
        assertEquals(listOf(Activity.RESULT_OK), results)
    }

    @Test
    fun closesByItselfAfterEightSeconds() {
        val clock = TestScheduler()
        // The handler has to be set before open(), because the dialog's timer is created there.
        // The reset in finally restores the default for other tests, while the timer already built
        // stays on this TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val (activity, results) = try {
            open()
        } finally {
            RxJavaPlugins.reset()
        }
        // At 6 of the 8 seconds the dialog must still be showing. The next 2 seconds reach the 8 s
        // mark and start the close.
        clock.advanceTimeBy(6, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        assertEquals(OpenLuckyDialog::class.java, activity.supportFragmentManager.findFragmentByTag(OpenLuckyDialog.tag)?.javaClass)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        runClosingAd()
        assertNull(activity.supportFragmentManager.findFragmentByTag(OpenLuckyDialog.tag))
        assertEquals(listOf(Activity.RESULT_OK), results)
    }
}
