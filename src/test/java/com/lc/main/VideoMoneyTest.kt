package com.lc.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.video.money.server.VideoMoneyServer
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The video-money withdraw history lists the withdrawals that the server keeps. */
@RunWith(RobolectricTestRunner::class)
class VideoMoneyTest {
    private lateinit var server: VideoMoneyServer

    @Before
    fun startServer() {
        server = VideoMoneyServer.start(false)
        System.setProperty("app.video.baseUrl", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.video.baseUrl")
        server.stop()
    }

    @Test
    fun withdrawHistoryListsTheServersWithdrawals() {
        val fragment = ARouter.getInstance().build("/video/money/mine/withdraw_his").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = findList(fragment.requireView())!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(1, list.adapter?.itemCount)
    }

    private fun findList(view: android.view.View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
