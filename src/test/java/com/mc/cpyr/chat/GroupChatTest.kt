/*
 * Loads AppServer.server with one session, three messages and a newredpack award of 120 before
 * each test. openList then resolves the list route through ARouter, attaches the HomeFragment to a
 * plain FragmentActivity and polls until the adapter holds the three messages. The tests check the
 * shown texts, the coin gain after the packet dialog is confirmed, and that the dialog is gone
 * after recreation.
 */
package com.mc.cpyr.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.idleUntil
import app.redpack.AppServer
import app.redpack.findText
import app.redpack.shownTexts
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.chat.ui.HomeFragment
import com.mc.cpyr.chat.ui.OpenRedPacketDialogFragment
import com.mc.cpyr.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The group-chat tab's screen, reached by its route, lists the group's messages from the server; an opened red packet books its award. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @Before
    fun startServer() {
        // Message 3, of type "1", is what the packet tests click; the 120 in awards is the coin
        // gain they expect.
        AppServer.server.load(
            """{"sessions":[{"gid":1,"pid":"chat","sessionIcon":"","sessionId":"s7","sessionName":"Walkers",
            "minMsgTime":10,"maxMsgTime":5}],
            "messages":[{"mid":1,"head":"","message":"Morning walk done","name":"Lin","type":"0","isRead":0,"msgTime":1000},
            {"mid":2,"head":"","message":"See you at the park","name":"Zhao","type":"0","isRead":0,"msgTime":2000},
            {"mid":3,"head":"","message":"Lucky packet","name":"Wu","type":"1","isRead":0,"msgTime":3000}],
            "awards":{"newredpack":120}}"""
        )
    }

    /**
     * Only built here; setup() runs in openList, and recreate() in the last test acts on this same
     * controller.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java)

    private fun openList(): Pair<HomeFragment, RecyclerView> {
        val fragment = ARouter.getInstance().build("/chat/fragment/conversationList").navigation() as Fragment
        assertTrue(fragment is HomeFragment)
        val activity = host.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Polls for up to 10 seconds, draining the main looper and sleeping 20 ms per round, until
        // the adapter lists the 3 loaded messages; on timeout it returns anyway and the assertions
        // report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        return fragment as HomeFragment to list
    }

    @Test
    fun routeGivesTheConversationListWithTheServersMessages() {
        val texts = shownTexts(openList().second)
        assertTrue("shown: $texts", texts.contains("Morning walk done") && texts.contains("See you at the park"))
    }

    @Test
    fun anOpenedRedPacketBooksItsAwardOnTheServer() {
        val (page, list) = openList()
        val before = AppServer.server.coins()
        (findText(list, "Lucky packet")!!.parent as View).performClick()
        // A lambda, because the dialog is added only after the click's posted work runs, so it is
        // looked up again on every check.
        val opening = { page.childFragmentManager.fragments.filterIsInstance<OpenRedPacketDialogFragment>().firstOrNull() }
        idleUntil { opening()?.view != null }
        opening()!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { AppServer.server.coins() == before + 120 }
        assertEquals(before + 120, AppServer.server.coins())
    }

    @Test
    fun aPacketDialogRestoredWithTheRecreatedPageClosesItself() {
        val (page, list) = openList()
        (findText(list, "Lucky packet")!!.parent as View).performClick()
        idleUntil { page.childFragmentManager.fragments.any { it is OpenRedPacketDialogFragment } }
        host.recreate()
        ShadowLooper.idleMainLooper()
        // After recreation the restored HomeFragment is the activity's only fragment; the dialog
        // that was open must not be among its children.
        val restored = host.get().supportFragmentManager.fragments.single() as HomeFragment
        assertTrue(restored.childFragmentManager.fragments.none { it is OpenRedPacketDialogFragment })
    }
}
