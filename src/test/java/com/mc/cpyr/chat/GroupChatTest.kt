package com.mc.cpyr.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.redpack.AppServer
import app.redpack.shownTexts
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.chat.ui.HomeFragment
import com.mc.cpyr.chat.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The group-chat tab's screen, reached by its route, lists the group's messages from the server. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @Before
    fun startServer() {
        AppServer.server.load(
            """{"sessions":[{"gid":1,"pid":"chat","sessionIcon":"","sessionId":"s7","sessionName":"Walkers",
            "minMsgTime":10,"maxMsgTime":5}],
            "messages":[{"mid":1,"head":"","message":"Morning walk done","name":"Lin","type":"0","isRead":0,"msgTime":1000},
            {"mid":2,"head":"","message":"See you at the park","name":"Zhao","type":"0","isRead":0,"msgTime":2000}]}"""
        )
    }

    @Test
    fun routeGivesTheConversationListWithTheServersMessages() {
        val fragment = ARouter.getInstance().build("/chat/fragment/conversationList").navigation() as Fragment
        assertTrue(fragment is HomeFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        val texts = shownTexts(list)
        assertTrue("shown: $texts", texts.contains("Morning walk done") && texts.contains("See you at the park"))
    }
}
