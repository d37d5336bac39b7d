/*
 * Tests TabPagerAdapter's update under Robolectric. A ViewPager in a real activity uses the
 * adapter, and each tab carries a fragment set by hand. Updating with the same tab list keeps both
 * fragments added. After a tab is inserted first, instantiateItem still returns each tab's own
 * fragment at its new position.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.home.tabs.HealthTab
import app.home.tabs.RunTab
import app.home.tabs.WaterTab
import app.tabs.host.pager.TabPagerAdapter
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home pager as MainActivity's config deliveries change it: each page keeps its own fragment when
 * the same tabs come again or a tab is inserted before it.
 */
@RunWith(RobolectricTestRunner::class)
class TabPagerAdapterTest {

    @Test
    fun pagesKeepTheirFragmentsWhenTabsComeAgainOrAreInserted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The ViewPager needs a view id before the FragmentManager can add its pages into it.
        val pager = ViewPager(activity).apply { id = 0x7f0a7001 }
        activity.setContentView(pager)
        val adapter = TabPagerAdapter(activity.supportFragmentManager)
        pager.adapter = adapter
        val run = RunTab().apply { fragment = Fragment() }
        val health = HealthTab().apply { fragment = Fragment() }
        val water = WaterTab().apply { fragment = Fragment() }

        // Each update is followed by an idle so the fragment transactions it caused get run.
        adapter.update(listOf(health, water))
        ShadowLooper.idleMainLooper()
        // The same config delivered again keeps the pages as they are.
        adapter.update(listOf(health, water))
        ShadowLooper.idleMainLooper()
        assertTrue(health.fragment!!.isAdded && water.fragment!!.isAdded)

        // A tab inserted first gets its own fragment; the others keep theirs at their new places.
        adapter.update(listOf(run, health, water))
        // Setting the current item and idling lays out the pages with the new list.
        pager.currentItem = 0
        ShadowLooper.idleMainLooper()
        // assertSame checks identity: position 0 gives the inserted tab's fragment, and position 1
        // gives the health fragment that moved there from position 0.
        assertSame(run.fragment, adapter.instantiateItem(pager, 0))
        assertSame(health.fragment, adapter.instantiateItem(pager, 1))
        assertTrue(run.fragment!!.isAdded)
    }
}
