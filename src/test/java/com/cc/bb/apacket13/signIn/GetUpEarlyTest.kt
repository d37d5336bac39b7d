/*
 * Drives the early-rise sign-in page at chosen local hours by changing the default time zone. Each
 * test taps sign in, confirms the success dialog where one appears, and checks WaterDb's record,
 * the tip count, the refusal toasts and the history list. Each test starts with the stored sign-in
 * entry emptied, and the original zone is put back afterwards, since both outlive a single test.
 * kept turns a read error into an empty result, so a missing record reads as null instead of
 * failing. historyRows opens the history page, lays it out and reads each row's tvIndex text.
 */
package com.cc.bb.apacket13.signIn

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.client.ui.signin.getup.data.WaterDb
import app.client.ui.signin.getup.model.SignInRecord
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import app.base.framework.core.storage.prefs.PreferenceStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Early-rise sign-in (/new/morning/page/signIn) and its history (/new/morning/page/history). */
@RunWith(RobolectricTestRunner::class)
class GetUpEarlyTest {
    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun forgetSignIns() {
        // The app's preference store outlives one test's application.
        PreferenceStore.get().put("morning:sign:in:db", "").blockingGet()
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Makes the local clock read [hour] o'clock (± minutes) by choosing the time zone. */
    private fun atHour(hour: Int) {
        // The current hour in UTC, the base the wanted offset is measured from.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is the gap from UTC to the wanted hour, wrapped into 0..23. Example: wanting
        // 7 while UTC reads 20 gives floorMod(-13, 24) = 11.
        var offset = Math.floorMod(hour - utc, 24)
        // Offsets above 12 become negative, so the zone stays between GMT-11 and GMT+12. Example:
        // wanting 4 while UTC reads 10 gives 18, which becomes -6.
        if (offset > 12) offset -= 24
        // %+03d writes a sign and two digits, so -6 becomes GMT-06:00 and 11 becomes GMT+11:00.
        // Minutes are left as UTC's, which is why the hour is only approximate.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset)))
    }

    private fun show(path: String): Fragment {
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /**
     * onErrorComplete turns an error into an empty result, so blockingGet returns null; the
     * refusal test relies on this.
     */
    private fun kept(): SignInRecord? =
        WaterDb().querySignInRecord().onErrorComplete().blockingGet()

    private fun historyRows(): List<String> {
        val list = show("/new/morning/page/history").requireView().findViewById<RecyclerView>(R.id.historyList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only the children laid out within the 1920-pixel window are read; that is enough for the
        // one or two rows these tests expect.
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tvIndex).text.toString()
        }
    }

    @Test
    fun signingInInTheMorningIsKeptAndListed() {
        atHour(7)
        val page = show("/new/morning/page/signIn")
        val view = page.requireView()
        val tipBefore = view.findViewById<TextView>(R.id.tvTips).text.toString()
        view.findViewById<View>(R.id.btnSignIn).performClick()
        ShadowLooper.idleMainLooper()
        // The success dialog sits in the page's child fragment manager under this tag; pressing
        // its confirm button finishes the flow before the record is read.
        val dialog = page.childFragmentManager.findFragmentByTag("WaterSignInSucDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        ShadowLooper.idleMainLooper()

        val record = kept()!!
        assertTrue(record.isSignedIn)
        assertEquals(1, record.entries.size)
        // The user now counts among those up early.
        val count = { tip: String -> Regex("\\d+").find(tip)!!.value.toInt() }
        assertEquals(count(tipBefore) + 1, count(view.findViewById<TextView>(R.id.tvTips).text.toString()))

        // A second tap the same morning is refused.
        view.findViewById<View>(R.id.btnSignIn).performClick()
        assertEquals("今日已早起,继续保持", ShadowToast.getTextOfLatestToast())
        assertEquals(1, kept()!!.entries.size)

        // Formatted in the shifted default zone, the same zone the page used for the sign-in.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis())
        assertEquals(listOf(today), historyRows())
    }

    @Test
    fun signingInOutsideTheMorningIsRefused() {
        // 10 o'clock is after the morning window and 4 is before it; each hour has its own toast
        // and shows no dialog.
        for ((hour, toast) in listOf(10 to "明天要早起哦", 4 to "天还没亮再睡一会吧")) {
            atHour(hour)
            val page = show("/new/morning/page/signIn")
            page.requireView().findViewById<View>(R.id.btnSignIn).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertNull(page.childFragmentManager.findFragmentByTag("WaterSignInSucDialog"))
        }
        // Neither refused tap left any record behind.
        assertNull(kept())
    }

    @Test
    fun historyListsEachDayNewestFirst() {
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        // Two entries, from five days and two days ago, with the signed-in flag false.
        WaterDb().saveSignInRecord(
            SignInRecord(arrayListOf(SignInRecord.SignInEntry(now - 5 * day), SignInRecord.SignInEntry(now - 2 * day)), false)
        )!!.blockingGet()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Rows come newest first: the day two days back is listed before the day five days back.
        assertEquals(listOf(format.format(now - 2 * day), format.format(now - 5 * day)), historyRows())
        // Earlier days do not count as signed in today.
        assertEquals(false, kept()!!.isSignedIn)
    }
}
