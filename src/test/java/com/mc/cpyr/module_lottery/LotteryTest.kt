package com.mc.cpyr.module_lottery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The lottery tab's wheel shows its three extra-spin prizes. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    @Test
    fun dialShowsItsPrizes() {
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val prizes = fragment.requireView().findViewById<RecyclerView>(R.id.lottery_prize_recycler)
        assertEquals(3, prizes.adapter?.itemCount)
    }
}
