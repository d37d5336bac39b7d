/*
 * Tests WebViewActivity by calling its startActivity helper with the application context, then
 * building the activity from the intent Robolectric recorded. The first test checks that the given
 * URL and title are shown and that an empty address finishes the activity. The second checks the
 * title bar's back and close icons against the WebView's history.
 */
package app.web

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.webview.WebViewActivity
import net.deandroidwk.daectstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The web page that the widget and the news search open: it loads the page it is given, under its title. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun loadsTheLocalPageItIsGivenOrCloses() {
        val app = RuntimeEnvironment.getApplication()
        val page = File(app.filesDir, "tides.html").apply { writeText("<html><body>High water 6:40</body></html>") }
        val url = Uri.fromFile(page).toString()
        // The helper only sends an intent; nextStartedActivity returns it so Robolectric can build
        // the activity from it.
        WebViewActivity.startActivity(app, "Tide table", url, 0)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Tide table", activity.findViewById<TextView>(R.id.title_text).text.toString())

        // no address: the page closes
        WebViewActivity.startActivity(app, "Nothing", "", 0)
        // With an empty URL, the activity is already finishing after setup.
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().isFinishing)
    }

    @Test
    fun theTitleBarsBackIconStepsBackAndItsCloseIconCloses() {
        val app = RuntimeEnvironment.getApplication()
        // a.html is never written, because only its URL is used.
        WebViewActivity.startActivity(app, "Tides", Uri.fromFile(File(app.filesDir, "a.html")).toString(), 0)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        // the page has followed a link
        web.pushEntryToHistory(web.lastLoadedUrl)
        web.pushEntryToHistory(Uri.fromFile(File(app.filesDir, "b.html")).toString())

        activity.findViewById<View>(R.id.back_icon).performClick()
        // The back icon calls goBack once and keeps the activity open, while the toolbar icon
        // finishes it.
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.toolbar_icon).performClick()
        assertTrue(activity.isFinishing)
    }
}
