package app.vest

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.module.widget.suspense.item.SuspenseItemView
import app.common.base.HideLoadingState
import app.config.model.AppConfigManager
import app.fragment.router.PrefsStore
import app.progress.model.StepProvider
import app.util.text.codec.strings.StringDecoder
import app.vest.viewmodel.VestAViewModel
import app.walk.home.contract.view.WalkView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The vest home (/vestA13/fm13/home13): floating gold slots and the game entries the config turns on. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class VestHomeTest {
    companion object { val opened = ArrayList<String>() }

    /** Stand-ins for the games' pages: each notes that its path was opened. */
    open class Page : IProvider {
        override fun init(context: Context?) { opened += javaClass.name }
    }
    class LotteryPage : Page()
    class PhrasePage : Page()
    class ScratchPage : Page()

    private lateinit var home: Fragment

    /** Keeps a config answer as the config client does, then loads it. */
    private fun config(vararg entries: Pair<String, Int>) {
        val section = entries.joinToString(",") { (key, n) -> "\"$key\":\"${StringDecoder.decode(byteArrayOf(), n)}\"" }
        PrefsStore.save("app_config", "{\"code\":200,\"data\":{\"sectionA\":{$section}}}")
        // The client publishes on the main thread, so it runs aside while the main looper turns.
        val load = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(false) }
        while (!load.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /** Leaves a config with every game entry off, and no step provider bound to this app, for the tests that follow. */
    @After
    fun cleanUp() {
        config()
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove(StepProvider::class.java)
    }

    private fun floating(): List<SuspenseItemView> {
        // Run in money mode (surefire's money-mode run): with ads off the home floats nothing.
        // Stand-in pages for the games (one route group each), to see which path an entry hands on.
        listOf("/lottery/main" to LotteryPage::class.java, "/phrase/main" to PhrasePage::class.java,
            "/mirorio/pages/main" to ScratchPage::class.java).forEach { (path, page) ->
            val group = path.split("/")[1]
            ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.PROVIDER, page, path, group, null, -1, 0) }
        }
        val fragment = ARouter.getInstance().build("/vestA13/fm13/home13").navigation() as Fragment
        home = fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root: ViewGroup = (fragment.requireView() as WalkView).childRootLyt
        // The kept countdowns are read off the main thread before the items are added.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (root.childCount > 0 && root.getChildAt(root.childCount - 1) is SuspenseItemView) break
            Thread.sleep(20)
        }
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<SuspenseItemView>()
    }

    private fun opened(view: View): String? {
        view.performClick()
        return opened.lastOrNull()
    }

    @Test
    fun lotteryAndQuizEntriesFloatBesideTheGoldAndOpenTheirGames() {
        config("lottery" to 87, "ccy" to 99, "ggl" to 116)
        val items = floating()
        // At most two game entries: the scratch card stays out when the lottery and quiz are on.
        assertEquals(listOf("suspense:gold:1", "suspense:gold:2", "suspense:gold:3", "suspense:module:lottery", "suspense:module:phrase"),
            items.map { it.tag })
        assertEquals(LotteryPage::class.java.name, opened(items[3]))
        assertEquals(PhrasePage::class.java.name, opened(items[4]))
        // Once the entries are built, the home's loading state is hidden again.
        assertEquals(HideLoadingState, ViewModelProvider(home)[VestAViewModel::class.java].uiState.value)
    }

    @Test
    fun scratchCardTakesTheFreePlaceWhenTheLotteryIsOff() {
        config("ccy" to 99, "ggl" to 116)
        val items = floating()
        assertEquals(listOf("suspense:module:phrase", "suspense:module:ggl"), items.drop(3).map { it.tag })
        assertEquals(ScratchPage::class.java.name, opened(items[4]))
    }
}
