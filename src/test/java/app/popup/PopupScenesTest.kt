/*
 * Drives popup scene pages under Robolectric. openScenePage builds a real activity, fills the
 * activity-scoped PopupScenesViewModel with the flow params and the scene, asks the view model's
 * page factory for a page and attaches it at once. Each test then idles the main looper so the
 * page's posted work runs, and reads the views and the view model's item list. It also checks the
 * Boolean the page hands back through its callback. The scan-page tests move the looper clock
 * forward so timed steps finish before results, task states and row views are checked.
 */
package app.popup

import ad.delay.control.PopupScenesViewModel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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

/** Hosts the page that the scene view model's page factory makes for [scene] under the flow's [params], as the scene host asks for it. */
internal fun openScenePage(
    scene: PopupScene, params: AdParams, make: PopupScenesViewModel.PageFactory.() -> Fragment,
): Pair<BaseActivity, PopupScenesViewModel> {
    val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    // Scoped to the activity, so any ViewModelProvider lookup on this activity returns this same
    // instance.
    val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
    // popupData and scene are set before the factory is asked for a page, so both are in place
    // when the page is made.
    viewModel.popupData = params
    viewModel.scene = scene
    val page = viewModel.getPageFactory().make()
    // commitNow attaches the page synchronously, so its views exist when the caller looks them up
    // right after the return.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    return activity to viewModel
}

/** The popup scenes' pages, made by the scene view model's page factory as the scene host asks for them. */
@RunWith(RobolectricTestRunner::class)
class PopupScenesTest {

    @Test
    fun theBoostScenesScanPageRunsItsStepsAndHandsOnItsResult() {
        val scene = RamPopupScenes()
        var result: Boolean? = null
        // The callback records the Boolean the page hands on; result stays null until then, which
        // the checks before and after the clock advance tell apart.
        val (activity, viewModel) = openScenePage(scene, AdParams(5, true, "boost")) { createSecondPage { _, ok -> result = ok } }
        // Runs the work already due on the main looper without moving the clock, which is enough
        // to fill the list but not to finish the steps.
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The items are cast to CacheTask and kept, so the same objects can be checked for their
        // state once the steps have run.
        val tasks = viewModel.getItemsLiveData().value!!.map { it as CacheTask }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(tasks.map { it.name }, (0 until 3).map {
            // Rows are read by adapter position, so the titles on screen must follow the order of
            // the view model's tasks.
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        })
        assertEquals(null, result)

        // Moves the looper clock forward three seconds so the delayed step work becomes due; the
        // plain idle after it runs anything those steps posted.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals(true, result)
        // Every task ends at state 3 once its step has run, and the next test shows the same holds
        // for a step that failed.
        assertTrue(tasks.all { it.state == 3 })
        (0 until 3).forEach {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.status_icon).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.progress).visibility)
        }
        // The scene's state holds a non-empty extra once the scan has finished.
        assertTrue(scene.state.extra.isNotEmpty())
    }

    @Test
    fun aFailedStepStillLetsTheRestRunAndHandsOnAFailedResult() {
        // The first step's block returns false and the second returns true, so the result can be
        // false while both steps still run.
        val steps = listOf(CacheTask("scan cache") { false }, CacheTask("scan logs") { true })
        val scene = object : PopupScene() {
            override fun createState() = CacheEntry(1, "title", "description", "", "button", "", "result", "", "")
            override fun getDetail() = AppGroup("group", "", steps)
        }
        var result: Boolean? = null
        val (activity, _) = openScenePage(scene, AdParams(7, true, "clean")) { createSecondPage { _, ok -> result = ok } }
        // A single idle without a clock advance is enough here for the page to hand on its result.
        ShadowLooper.idleMainLooper()

        assertEquals(false, result)
        // One step failing does not stop the other: both reach state 3.
        assertTrue(steps.all { it.state == 3 })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun theUnusedApkScenesFirstPageShowsItsTextsAndItsConfirmHandsOnTrue() {
        val scene = ApkUselessPopupScenes()
        var result: Boolean? = null
        val (activity, _) = openScenePage(scene, AdParams(18, true, "apk")) { createFirstPage { _, ok -> result = ok } }
        ShadowLooper.idleMainLooper()

        assertEquals(scene.state.title, activity.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(scene.state.description, activity.findViewById<TextView>(R.id.description_view).text.toString())
        val confirm = activity.findViewById<TextView>(R.id.confirm_button)
        assertEquals(scene.state.button, confirm.text.toString())
        assertEquals(null, result)

        // The click is handled synchronously, so the callback has already run when result is read.
        confirm.performClick()
        assertEquals(true, result)
    }
}
