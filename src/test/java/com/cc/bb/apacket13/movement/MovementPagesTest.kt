/*
 * Seeds the movement store with one day from a week ago, opens the check-in page, checks in on one
 * row, then checks the store, a repeated tap and the history page. The store should gain today as
 * a second day, and the history should list only items marked done. list forces measure and layout
 * with fixed sizes because Robolectric does not lay out RecyclerView children by itself. View
 * holders exist only after that call, so it is called again once the data changes. texts gathers
 * every TextView's text from a view tree.
 */
package com.cc.bb.apacket13.movement

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.movement.db.MovementDbAccess
import app.movement.model.MovementDB
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The exercise check-in (/new/movement/page/new/home) keeps each check-in, and the history lists them. */
@RunWith(RobolectricTestRunner::class)
class MovementPagesTest {
    private fun show(path: String): Fragment {
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun Fragment.list(id: Int): RecyclerView {
        val list = requireView().findViewById<RecyclerView>(id)
        // 1080 by 4000 exact pixels gives enough height for all seven rows to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Depth-first: a TextView gives its own text, a ViewGroup gives its children's texts in child
     * order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun checkInIsKeptAndListedInTheHistory() {
        // Seven days of milliseconds before now, so the seeded day is never today and the check-in
        // has to start a new day.
        val lastWeek = System.currentTimeMillis() - 7 * 24 * 3_600_000L
        // The true item is done and the false item is not, so the history check can tell done
        // items from pending ones.
        MovementDbAccess().saveMovement(MovementDB(arrayListOf(MovementDB.MovementHistory(lastWeek, arrayListOf(
            MovementDB.MovementHistory.MovementItem(0, "慢走", "慢走半小时", true, lastWeek),
            MovementDB.MovementHistory.MovementItem(0, "拉伸", "拉伸十分钟", false))))))!!.blockingGet()

        val page = show("/new/movement/page/new/home")
        val list = page.list(R.id.movementList)
        // The page shows seven rows, though the seed holds only two items.
        assertEquals(7, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("跳舞", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("打卡", row.findViewById<TextView>(R.id.btn).text.toString())

        row.findViewById<View>(R.id.clickArea).performClick()
        ShadowLooper.idleMainLooper()
        // Laying out again rebinds the rows after the check-in, so position 1's view holder shows
        // the updated data.
        page.list(R.id.movementList)
        assertEquals("已打卡", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btn).text.toString())
        val days = MovementDbAccess().queryMovement().blockingGet().history
        // The week-old day plus a new day for today; days[1] is today, with only 跳舞 marked done.
        assertEquals(2, days.size)
        assertEquals(listOf("跳舞"), days[1].items.filter { it.isDone }.map { it.title })

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clickArea).performClick()
        // A tap on a row already checked in only answers with a toast that matches its button
        // label.
        assertEquals("已打卡", ShadowToast.getTextOfLatestToast())

        val history = show("/new/movement/page/new/history").list(R.id.historyList)
        val shown = texts(history)
        assertTrue(shown.toString(), shown.containsAll(listOf("慢走", "跳舞")))
        // 拉伸 was stored as not done, so the history leaves it out, while the done items 慢走 and 跳舞
        // both appear.
        assertTrue(shown.toString(), "拉伸" !in shown)
    }
}
