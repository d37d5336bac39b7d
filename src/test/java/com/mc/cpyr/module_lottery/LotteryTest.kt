/*
 * Opens the lottery dial by its route in one lazily built FragmentActivity and checks its prize
 * list. It then walks one prize through ExtraSpinDialog and GoldRewardDialog and compares
 * GaugeController's shared value before and after. The reward dialog's KEY_AMOUNT argument is the
 * expected increase, and rebuilding the dialog's view must not pay it again. The finally block
 * takes back whatever the test added, so the gauge used across the process ends where it started
 * even when an assertion fails.
 */
package com.mc.cpyr.module_lottery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ad.reward.dialog.GoldRewardDialog
import app.ads.idleUntil
import app.game.reward.GaugeController
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.common.dialog.ExtraSpinDialog
import com.app.core.common.dialog.RewardResultDialog
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The lottery tab's wheel shows its three extra-spin prizes; a prize taken is paid into the gauge. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    /**
     * Lazy so that openDial and shown() use the same activity; JUnit makes a new instance per
     * test, so each test gets its own.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun openDial(): RecyclerView {
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment.requireView().findViewById(R.id.lottery_prize_recycler)
    }

    /**
     * The first fragment of type T in the activity's manager, or null while none is added yet.
     */
    private inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun dialShowsItsPrizes() {
        assertEquals(3, openDial().adapter?.itemCount)
    }

    @Test
    fun aTakenPrizeRaisesTheGaugeByItsAmount() {
        val prizes = openDial()
        val gauge = GaugeController.instance
        val before = gauge.getValue()
        try {
            prizes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_prize).performClick()
            idleUntil { shown<ExtraSpinDialog>()?.view != null }
            shown<ExtraSpinDialog>()!!.requireView().findViewById<View>(R.id.lottery_dialog_confirm).performClick()
            idleUntil { shown<GoldRewardDialog>()?.view != null }
            val dialog = shown<GoldRewardDialog>()!!
            val amount = dialog.requireArguments().getFloat(RewardResultDialog.KEY_AMOUNT)
            assertTrue(amount > 0f)
            // The 0.001 tolerance covers float rounding: for example, a start of 1.5 and an amount
            // of 0.3 must read 1.8.
            assertEquals(before + amount, gauge.getValue(), 0.001f)
            // the dialog's view built anew (as after a rotation) pays nothing more
            activity.supportFragmentManager.beginTransaction().detach(dialog).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(dialog).commitNow()
            assertTrue(dialog.view != null)
            assertEquals(before + amount, gauge.getValue(), 0.001f)
        } finally {
            // Subtracts the difference rather than setting a value, so a second payment, had one
            // happened, is undone too.
            gauge.subtractValue(gauge.getValue() - before)
        }
    }
}
