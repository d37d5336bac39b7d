/*
 * Resolves the widget-course fragment by its route and hosts it in a bare FragmentActivity. It
 * checks the title text, then checks that the back button finishes the host activity. commitNow
 * attaches the fragment synchronously, and idling the main looper runs posted work before the view
 * is read.
 */
package com.dn.cxs.step

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The run home's widget course (/viRun/fragment/widget/course): its steps, and back leaves the page. */
@RunWith(RobolectricTestRunner::class)
class WidgetCourseTest {
    @Test
    fun showsTheCourseAndBackLeaves() {
        val fragment = ARouter.getInstance().build("/viRun/fragment/widget/course").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val view = fragment.requireView()
        assertEquals(activity.getString(R.string.steps_widget_course_title), view.findViewById<TextView>(R.id.titleText).text.toString())
        // The fragment was added without a back-stack entry, so back must finish the hosting
        // activity itself rather than pop a fragment.
        view.findViewById<android.view.View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
