package app.container

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.lib.core.store.ValueStoreHolder
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Each container page, opened by its own route, shows the routed fragment page it is given. */
@RunWith(RobolectricTestRunner::class)
class ContainersTest {
    private val page = "/new/healthy/page/new/home"

    /** Opens [container] by its route the way app.rpg.common's navigate() hands it a page's path. */
    private fun open(container: String, fill: (Intent) -> Unit = {}): FragmentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build(container).withString(StringDecoder2.decode(byteArrayOf(), 113), page).navigation(from)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(from).nextStartedActivity
        fill(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun fullScreenContainerShowsTheRoutedPage() {
        val activity = open("/open/activity/container_full")
        assertNotNull(activity.findViewById(R.id.etHeightNum))
        assertEquals(page, activity.supportFragmentManager.fragments.single().tag)
    }

    @Test
    fun titleContainerShowsTheRoutedPageUnderItsTitle() {
        val activity = open("/open/activity/container_title")
        assertNotNull(activity.findViewById(R.id.etHeightNum))
        activity.title = "BMI"
        assertEquals("BMI", activity.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun adContainerShowsTheRoutedPage() {
        val activity = open("/rpg/activity/container")
        assertEquals(R.id.container, activity.supportFragmentManager.fragments.single().requireView().parent.let { (it as ViewGroup).id })
        assertNotNull(activity.findViewById(R.id.etHeightNum))
    }

    @Test
    fun pageContainerShowsTheFragmentItIsHanded() {
        val fragment = ARouter.getInstance().build(page).navigation() as Fragment
        ValueStoreHolder.getStore().put("Contain:Fragment", fragment)
        val activity = open("/base/page/container")
        assertEquals(listOf(fragment), activity.supportFragmentManager.fragments)
        assertNotNull(activity.findViewById(R.id.etHeightNum))
    }
}
