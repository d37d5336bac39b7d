package com.cc.run.app

import app.launch.AppManager
import app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start with the buy-channel setting (app.buyChannel=paid): surefire's money-mode run. */
@RunWith(RobolectricTestRunner::class)
class MoneyModeStartTest {
    @Test
    fun paidChannelSettingStartsInMoneyModeWithTheMoneyTabs() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        assertEquals(false, AppManager.isAgreed())
        val shown = activity.items.map { it::class.java.simpleName }
        assertEquals(listOf("RunTab", "GroupChatTab", "VideoTab", "WalletTab"), shown)
        assertTrue(activity.items.all { it.fragment != null })
        assertTrue(activity.items[0].fragment is com.dn.cxs.step.view.StepFragment)
    }
}
