/*
 * Seeds the detail store with two days of tracks through DetailApi, then opens the history page by
 * its route. It checks the rows that the page's adapter builds: a header per day, a row per done
 * track, and a separator after each day. The list is measured and laid out by hand so that view
 * holders exist for findViewHolderForAdapterPosition. The @After hook stores an empty playlist so
 * the seeded days do not carry into other tests.
 */
package com.mc.cpyr.amazing.module_movement

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feature.detail.api.DetailApi
import app.library.model.Playlist
import app.library.model.Playlist.Album
import app.library.model.Playlist.Album.Track
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The exercise history that the check-in page's history button names (/movement/page/history) lists the kept days. */
@RunWith(RobolectricTestRunner::class)
class MovementHistoryTest {
    @After
    fun clear() {
        // blockingGet makes the cleanup write finish before the next test starts.
        DetailApi().loadDetail(Playlist(ArrayList()))!!.blockingGet()
    }

    @Test
    fun historyListsEachDayWithItsDoneHabits() {
        // The first album is stamped one day (86,400,000 ms) before now and the second at now,
        // which gives two days; track 2 is not done.
        val now = System.currentTimeMillis()
        // titles carry the habit keywords that the page maps to its labels
        DetailApi().loadDetail(Playlist(arrayListOf(
            Album(now - 86_400_000L, arrayListOf(
                Track(1, "a " + StringDecoder.decode(byteArrayOf(), 251), "", true, now),
                Track(2, StringDecoder2.decode(byteArrayOf(), 96), "", false))),
            Album(now, arrayListOf(
                Track(3, StringDecoder2.decode(byteArrayOf(), 37) + " b", "", true, now),
                Track(4, "no keyword", "", true, now))))))!!.blockingGet()

        val page = ARouter.getInstance().build("/movement/page/history").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // An exact 1080 by 4000 spec leaves room for all seven rows, so each one has a bound view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // day, its one done habit, separator; day, its two done habits, separator
        assertEquals(7, list.adapter!!.itemCount)
        val types = (0 until 7).map { list.adapter!!.getItemViewType(it) }
        assertEquals(listOf(0, 1, 2, 0, 1, 1, 2), types)
        fun name(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
        assertEquals(StringDecoder2.decode(byteArrayOf(), 249), name(1))
        assertEquals(StringDecoder.decode(byteArrayOf(), 38), name(4))
        // Track 4 is done but carries no keyword, so it still gets a row, but its name stays
        // empty.
        assertEquals("", name(5))
    }
}
