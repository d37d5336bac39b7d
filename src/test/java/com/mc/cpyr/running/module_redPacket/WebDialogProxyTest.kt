/*
 * Opens the web dialog fragment through its ARouter path with title, page and script extras, then
 * shows it in a bare activity. It checks three effects: the toolbar title, the navigation params
 * written to the shared value store, and the exception raised when the page is handed on. The
 * store entry is cleared after each test so a later test does not read this one's params.
 */
package com.mc.cpyr.running.module_redPacket

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder
import app.web.client.WebNavigator
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.lib.core.store.ValueStoreHolder
import com.mc.cpyr.running.module_redPacket.view.fragment.NewsTwoPageFragment
import net.deandroidwk.daectstech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The web page dialog with the red-packet overlay (/redpacket/webDialogFragment/proxy), opened by its
 * route: it shows the title it is given and hands the page on to the web navigator, whose own route
 * on is hidden (ARouter refuses it).
 */
@RunWith(RobolectricTestRunner::class)
class WebDialogProxyTest {
    private val paramsKey = StringDecoder.decode(byteArrayOf(), 131)

    @After
    fun clearStore() = ValueStoreHolder.getStore().put(paramsKey, null)

    @Test
    fun webDialogShowsItsTitleAndHandsThePageOn() {
        val page = "file:///android_asset/harbour.html"
        val fragment = ARouter.getInstance().build("/redpacket/webDialogFragment/proxy")
            .withString("title", "Harbour news").withString("webUrl", page).withString("extJs", "lights()")
            .navigation() as NewsTwoPageFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // showNow is expected to throw once the page is handed on. runCatching keeps the exception
        // so the view and store can still be checked before the exception itself is asserted.
        val stop = runCatching { fragment.showNow(activity.supportFragmentManager, "web") }.exceptionOrNull()

        assertEquals("Harbour news", fragment.requireView().findViewById<Toolbar>(R.id.news_two_page_toolbar).title)
        // The stored params must match the page, the title and the extJs script passed as extra.
        assertEquals(WebNavigator.NavigationParams(page, "Harbour news", extra = "lights()"),
            ValueStoreHolder.getStore().get(paramsKey))
        assertTrue(stop is HandlerException)
    }
}
