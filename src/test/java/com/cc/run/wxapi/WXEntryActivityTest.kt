/*
 * Starts WXEntryActivity with an answer intent and checks that it finishes and that the intent
 * reached the WX API, whose handled() list keeps what it received.
 */
package com.cc.run.wxapi

import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WeChat's callback entry (the manifest's WXEntryActivity) hands WeChat's answer to the WeChat API and closes. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun callbackEntryHandsWeChatsAnswerOnAndCloses() {
        val answer = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtra("_wxapi_command_type", 1)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()

        assertTrue(entry.isFinishing)
        // Reading with a default of 0 tells a missing extra apart from the value 1 that was sent.
        assertEquals(1, WXAPIFactory.handled().last().getIntExtra("_wxapi_command_type", 0))
    }
}
