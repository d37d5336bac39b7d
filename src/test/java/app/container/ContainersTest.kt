/*
 * Opens the same routed page inside each of four container activities through openInContainer and
 * checks that the page's etHeightNum view appears. The last container takes its fragment from
 * ValueStoreHolder under "Contain:Fragment" instead of building it from the route, and it can take
 * that fragment only once.
 */
package app.container

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.lib.core.store.ValueStoreHolder
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each container page, opened by its own route, shows the routed fragment page it is given. */
@RunWith(RobolectricTestRunner::class)
class ContainersTest {
    /**
     * Route of the page that every container shows.
     */
    private val page = "/new/healthy/page/new/home"

    @Test
    fun fullScreenContainerShowsTheRoutedPage() {
        val activity = openInContainer(page, "/open/activity/container_full")
        assertNotNull(activity.findViewById(R.id.etHeightNum))
        // The routed fragment is the only one present and is tagged with its route path.
        assertEquals(page, activity.supportFragmentManager.fragments.single().tag)
    }

    @Test
    fun titleContainerShowsTheRoutedPageUnderItsTitle() {
        val activity = openInContainer(page, "/open/activity/container_title")
        assertNotNull(activity.findViewById(R.id.etHeightNum))
        // A title set on the activity shows on the toolbar.
        activity.title = "BMI"
        assertEquals("BMI", activity.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun adContainerShowsTheRoutedPage() {
        val activity = openInContainer(page, "/rpg/activity/container")
        // The fragment's view sits directly inside the view whose id is container.
        assertEquals(R.id.container, activity.supportFragmentManager.fragments.single().requireView().parent.let { (it as ViewGroup).id })
        assertNotNull(activity.findViewById(R.id.etHeightNum))
    }

    @Test
    fun pageContainerShowsTheFragmentItIsHanded() {
        val fragment = ARouter.getInstance().build(page).navigation() as Fragment
        // The store must hold the fragment before the container starts.
        ValueStoreHolder.getStore().put("Contain:Fragment", fragment)
        val activity = openInContainer(page, "/base/page/container")
        assertEquals(listOf(fragment), activity.supportFragmentManager.fragments)
        assertNotNull(activity.findViewById(R.id.etHeightNum))
        // The fragment was taken: a second open without one closes.
        assertTrue(openInContainer(page, "/base/page/container").isFinishing)
    }
}
