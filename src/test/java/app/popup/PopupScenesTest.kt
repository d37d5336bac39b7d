package app.popup

import ad.delay.control.PopupScenesViewModel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.popup.manager.model.ApkUselessPopupScenes
import app.popup.manager.model.RamPopupScenes
import app.popup.scene.flow.route.AdParams
import app.popup.scenes.manager.PopupScene
import com.lib.common.ui.base.page.BaseActivity
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The popup scenes' pages, made by the scene view model's page factory as the scene host asks for them. */
@RunWith(RobolectricTestRunner::class)
class PopupScenesTest {

    @Test
    fun theBoostScenesScanPageRunsItsStepsAndHandsOnItsResult() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        viewModel.popupData = AdParams(5, true, "boost")
        val scene = RamPopupScenes()
        viewModel.scene = scene
        var result: Boolean? = null
        val page = viewModel.getPageFactory().createSecondPage { _, ok -> result = ok }!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val tasks = viewModel.getItemsLiveData().value!!.map { it as CacheTask }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(tasks.map { it.name }, (0 until 3).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        })
        assertEquals(null, result)

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals(true, result)
        assertTrue(tasks.all { it.state == 3 })
        (0 until 3).forEach {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.status_icon).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.progress).visibility)
        }
        assertTrue(scene.state.extra.isNotEmpty())
    }

    @Test
    fun aFailedStepStillLetsTheRestRunAndHandsOnAFailedResult() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        viewModel.popupData = AdParams(7, true, "clean")
        val steps = listOf(CacheTask("scan cache") { false }, CacheTask("scan logs") { true })
        viewModel.scene = object : PopupScene() {
            override fun createState() = CacheEntry(1, "title", "description", "", "button", "", "result", "", "")
            override fun getDetail() = AppGroup("group", "", steps)
        }
        var result: Boolean? = null
        val page = viewModel.getPageFactory().createSecondPage { _, ok -> result = ok }!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()

        assertEquals(false, result)
        assertTrue(steps.all { it.state == 3 })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun theUnusedApkScenesFirstPageShowsItsTextsAndItsConfirmHandsOnTrue() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        viewModel.popupData = AdParams(18, true, "apk")
        val scene = ApkUselessPopupScenes()
        viewModel.scene = scene
        var result: Boolean? = null
        val page = viewModel.getPageFactory().createFirstPage { _, ok -> result = ok }!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()

        assertEquals(scene.state.title, activity.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(scene.state.description, activity.findViewById<TextView>(R.id.description_view).text.toString())
        val confirm = activity.findViewById<TextView>(R.id.confirm_button)
        assertEquals(scene.state.button, confirm.text.toString())
        assertEquals(null, result)

        confirm.performClick()
        assertEquals(true, result)
    }
}
