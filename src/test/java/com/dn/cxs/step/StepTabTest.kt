/*
 * Starts MainActivity, taps the walk reward button and reads the text shown by the StepFragment's
 * PreRewardDialog, then recreates the activity and expects the restored dialog to show the same
 * text.
 */
package com.dn.cxs.step

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.items.store.ItemStore
import app.main.MainActivity
import com.dn.cxs.step.view.StepFragment
import com.dn.cxs.step.view.dialog.PreRewardDialog
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The run tab (money mode: surefire's money-mode run) offers its reward in a dialog before it is taken. */
@RunWith(RobolectricTestRunner::class)
class StepTabTest {

    @Test
    fun theRewardOfferShowsTheSameGoldAfterThePageIsRecreated() {
        // Fragment references left in ItemStore's shared items by earlier tests are cleared before
        // the activity is built.
        ItemStore.getInstance().items.forEach { it.fragment = null }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        fun offeredGold(): CharSequence {
            // Looked up anew on each call, since recreate() replaces the activity, fragment and
            // dialog; single() fails unless exactly one StepFragment exists.
            val step = controller.get().supportFragmentManager.fragments.filterIsInstance<StepFragment>().single()
            val offer = step.childFragmentManager.findFragmentByTag(PreRewardDialog.getDialogTag()) as PreRewardDialog
            return ((offer.requireView() as ViewGroup).getChildAt(1) as TextView).text
        }

        controller.get().findViewById<View>(R.id.walk_reward_btn).performClick()
        ShadowLooper.idleMainLooper()
        val gold = offeredGold()
        controller.recreate()
        ShadowLooper.idleMainLooper()

        assertEquals(gold, offeredGold())
    }
}
