/*
 * Shows ConsentDialog in a FragmentActivity, collects the result codes its enter() stream emits,
 * and clicks agree or disagree. Agreeing sets TimeStore.time to the click time and resultCode to
 * RESULT_OK, while the route lookup that follows throws HandlerException out of the click.
 * Refusing removes the dialog, emits -2 and leaves the time at 0.
 */
package app.legal.linktext

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.launch.TimeStore
import com.alibaba.android.arouter.exception.HandlerException
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import storage.kv.KvStore

/**
 * The agreement dialog: agreeing records the consent time, then starts the service bridge, whose router path is
 * hidden (so the click stops there and the dialog stays); refusing ends it with -2 and records nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentDialogTest {

    @After
    fun clear() {
        // Resets TimeStore.time, and the value putLongFirst writes, to 0 after each test.
        TimeStore.time = 0
        KvStore.getInstance().putLongFirst(0)
    }

    /**
     * Result codes from the dialog's enter() stream, in order.
     */
    private val results = mutableListOf<Int>()

    private fun show(): Pair<FragmentActivity, ConsentDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConsentDialog.newInstance().enter(activity.supportFragmentManager, "consent").subscribe { results.add(it) }
        // Runs the pending add at once, so findFragmentByTag finds the dialog.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return activity to activity.supportFragmentManager.findFragmentByTag("consent") as ConsentDialog
    }

    @Test
    fun agreeingRecordsTheConsentTime() {
        val before = System.currentTimeMillis()
        val (_, dialog) = show()
        // The exception leaves performClick only after the time has been recorded.
        assertThrows(HandlerException::class.java) { dialog.requireView().findViewById<TextView>(R.id.agree_button).performClick() }
        // The recorded time falls between the test's start and now.
        assertTrue(TimeStore.time in before..System.currentTimeMillis())
        assertEquals(Activity.RESULT_OK, dialog.resultCode)
    }

    @Test
    fun refusingRecordsNothing() {
        val (activity, dialog) = show()
        dialog.requireView().findViewById<TextView>(R.id.disagree_button).performClick()
        ShadowLooper.idleMainLooper()
        // After refusing, the dialog is gone from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("consent"))
        assertEquals(listOf(-2), results)
        assertEquals(0L, TimeStore.time)
    }
}
