/*
 * Drives MineFragment with server data fed through AppServer.server.load. It checks the shown
 * gold, the listed withdrawal options, the refusal of an option that costs more than the gold, and
 * a welfare button flow through two dialogs. The first test reaches the fragment through
 * MainActivity's withdraw tab; the second routes to it directly. waitFor idles the main looper
 * every 20 ms for up to 10 seconds while the list and dialogs arrive. It returns without failing
 * on timeout, so the assertions after it report the failure.
 */
package com.cc.bb.module_mine

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.tabs.WithdrawTab
import app.items.store.ItemStore
import app.main.MainActivity
import app.redpack.AppServer
import com.alibaba.android.arouter.launcher.ARouter
import com.cc.bb.module_mine.view.fragment.MineFragment
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The withdraw tab shows the mine page: the user's gold and the server's withdrawal options. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun withdrawTabShowsTheMinePageAndRefusesAnOptionAboveTheGold() {
        val server = AppServer.server
        // The options are priced against the current coins: gold - 100 can be afforded and gold +
        // 100 cannot.
        val gold = server.coins()
        server.load(
            "{\"mineOptions\":[{\"type\":\"a\",\"amount\":\"${gold - 100}\"},{\"type\":\"b\",\"amount\":\"${gold + 100}\"}],"
                + "\"mineRetain\":{\"isPullWechat\":1,\"isEcpm\":1,\"withdrawStatus\":1,\"cash\":\"0\",\"newUserRecord\":\"done\"}}"
        )
        // Run in money mode (surefire's money-mode run); the tabs make their pages afresh, as in a new process.
        ItemStore.getInstance().items.forEach { it.fragment = null }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab index is found by type, not by a fixed position.
        val tab = activity.items.indexOfFirst { it is WithdrawTab }
        activity.viewPager.currentItem = tab
        ShadowLooper.idleMainLooper()
        val fragment = activity.items[tab].fragment as MineFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mine_withdraw_list)
        val deadline = System.currentTimeMillis() + 10_000
        // The same polling as waitFor, written inline: wait until the options list has rows or 10
        // seconds pass.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // measure(0, 0) is UNSPECIFIED in both directions, so the list can take the height it
        // needs and both rows become children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(gold.toString(), fragment.requireView().findViewById<TextView>(R.id.mine_gold_tv).text.toString())
        val shown = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.mine_withdraw_item_text).text.toString()
        }
        // Each option's label is its amount followed by 金币, in server order.
        assertEquals(listOf("${gold - 100}金币", "${gold + 100}金币"), shown)

        // The option that costs more gold than the user has is refused before any withdrawal.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("金币不够，暂不能提现", ShadowToast.getTextOfLatestToast())
        // The coin balance is unchanged, so the refused option took nothing.
        assertEquals(gold, server.coins())
        // The refused option is still marked selected in the list.
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.mine_withdraw_item_text).isSelected)
    }

    @Test
    fun welfareStepTwoTakesTheQualificationAndClosesTheButtonForToday() {
        val server = AppServer.server
        server.load(
            "{\"mineOptions\":[{\"type\":\"a\",\"amount\":\"100\"},{\"type\":\"b\",\"amount\":\"200\"}],"
                + "\"mineRetain\":{\"isPullWechat\":1,\"isEcpm\":0,\"withdrawStatus\":0,\"cash\":\"0\",\"goldConfigs\":["
                + "{\"type\":\"step1\",\"status\":1},{\"type\":\"step2\",\"status\":0}]}}"
        )
        val fragment = ARouter.getInstance().build("/viMine/fm/home").navigation() as MineFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mine_withdraw_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val button = fragment.requireView().findViewById<TextView>(R.id.mine_5_money_withdraw_btn)

        // Step 1 is taken and step 2 is not: the button asks for the videos, then the qualification.
        button.performClick()
        pressDialogButton(fragment, "MineWatchVideoNotTipsDialog")
        pressDialogButton(fragment, "MineGetRedFiveQualification")
        // Waits until the server has recorded a step and the button is disabled, since both happen
        // after the second dialog closes.
        waitFor { server.mineSteps().isNotEmpty() && !button.isEnabled }

        assertEquals(listOf("step2"), server.mineSteps())
        // The disabled button now names the next time the reward can be taken.
        assertEquals("明日12点领取", button.text.toString())
    }

    private fun pressDialogButton(fragment: MineFragment, tag: String) {
        waitFor { fragment.childFragmentManager.findFragmentByTag(tag) != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        // Presses the first Button found in the dialog's view tree; the dialogs are pressed in the
        // order they appear.
        findButton(dialog.requireView())!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search in child order; returns the first Button, or null when the tree has none.
     */
    private fun findButton(view: android.view.View): Button? = when (view) {
        is Button -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
