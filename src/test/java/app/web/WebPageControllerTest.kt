/*
 * Tests WebPageController on a Robolectric WebView that is set as the activity's content.
 * configureWebView installs the web clients, and the tests drive them through their shadows.
 * Page-finish, progress, error and URL-override calls feed the controller's page-finished and
 * progress values. The chrome client's file chooser starts a picker, and handleActivityResult
 * hands the picked result back to the page. The handler only records the URLs reported as loaded,
 * and a last test checks that the router resolves /h5/play to an H5Play.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.common.base.core.lib.state.CacheValue
import app.web.client.WebPageController
import app.web.client.WebPageHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.h5.H5Play
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.callback.AdLoadCallback
import java.io.File

/** The web page controller: a local page loads, its script runs, page state, schemes, file chooser. */
@RunWith(RobolectricTestRunner::class)
class WebPageControllerTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity, controller
     * and WebView.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val controller = WebPageController()
    private val webView = WebView(activity).also { activity.setContentView(it) }
    private val loaded = mutableListOf<String>()
    /**
     * Records every URL the controller reports as loaded; attachPage does nothing here.
     */
    private val handler = object : WebPageHandler {
        override fun onPageLoaded(webView: WebView, url: String) {
            loaded += url
        }

        override fun attachPage(context: Context?, callback: AdLoadCallback, webView: WebView?) {}
    }

    @Test
    fun localPageLoadsFinishesAndRunsItsScript() {
        val page = File(activity.filesDir, "page.html").apply { writeText("<html><body>hello</body></html>") }
        val url = Uri.fromFile(page).toString()
        // Configures the view with a script to run; the last argument is false in both tests.
        controller.configureWebView(webView, "document.title='ready'", handler, false)
        controller.setUrl(url)
        // loadStartUrl loads the URL that setUrl stored just before.
        controller.loadStartUrl(webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // The shadow WebView does not load pages, so the test calls the client's callbacks itself.
        client.onPageFinished(webView, url)
        assertEquals(listOf(url), loaded)
        // After a clean finish, the page-finished value holds true.
        assertEquals(true, (controller.getPageFinished().value as CacheValue.DataResult).value)

        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 40)
        // At 40 the progress is already a SuccessResult. At 100 it holds 100, and the last
        // evaluated JavaScript ends with the configured script.
        assertTrue(controller.getProgress().value is CacheValue.SuccessResult)
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals(100, controller.getProgress().value!!.value)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.endsWith("document.title='ready'"))

        // an error on the main frame leaves the finished page in the error state
        client.onReceivedError(webView, -2, "failed", url)
        client.onPageFinished(webView, url)
        // An error reported for the page's URL before it finishes turns the finished value into an
        // ErrorResult with finished set.
        assertTrue((controller.getPageFinished().value as CacheValue.ErrorResult).finished)

        // only scheme-less links load in the page
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/next"))
        // A link with a scheme returns true and a relative link returns false, so only the
        // relative link is left for the WebView to load.
        assertFalse(client.shouldOverrideUrlLoading(webView, "next.html"))
    }

    @Test
    fun fileChooserHandsThePickedFileToThePage() {
        controller.configureWebView(webView, null, handler, false)
        var picked: Array<Uri>? = null
        // With null params, the chooser returns true and starts an activity for result under the
        // controller's request code.
        val chosen = shadowOf(webView).webChromeClient!!
            .onShowFileChooser(webView, ValueCallback { picked = it }, null)
        assertTrue(chosen)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(controller.requestCode, request.requestCode)

        val file = Uri.parse("content://files/picked.png")
        // RESULT_OK with data hands the callback a one-element array holding the data URI.
        controller.handleActivityResult(controller.requestCode, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked!!.toList())

        // a picker that gives back no file hands the page an empty result
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { picked = it }, null)
        // A null intent with RESULT_OK still answers the callback, with an empty array rather than
        // null.
        controller.handleActivityResult(controller.requestCode, Activity.RESULT_OK, null)
        assertEquals(0, picked!!.size)
    }

    @Test
    fun h5PlayServiceIsRouted() {
        // Navigation resolves the path to a service instance.
        assertTrue(ARouter.getInstance().build("/h5/play").navigation() is H5Play)
    }
}
