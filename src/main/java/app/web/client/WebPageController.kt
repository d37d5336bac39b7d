/*
 * Holds the state and setup for one WebView screen and exposes that state as observable values for
 * the view layer. configureWebView applies settings and installs a page client, a download
 * listener and a chrome client; the chrome client pushes load progress into the progress value and
 * hands file-chooser requests to startFileChooser. The chooser's result must come back through
 * handleActivityResult, which passes it to the callback stored in fileCallback and then clears it.
 * setUrl stores the target that loadStartUrl later loads. Two page clients decide which
 * navigations are blocked: one checks the URL scheme against allowedSchemes, the other runs each
 * URL through UrlOpener and an acceptor callback.
 */
package app.web.client

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.common.base.core.lib.state.CacheValue
import app.common.base.core.lib.state.CacheValue.DataResult
import app.common.base.core.lib.state.CacheValue.ErrorResult
import app.common.base.core.lib.state.CacheValue.SuccessResult
import app.common.base.core.lib.support.context.AppContextProvider
import app.common.base.core.lib.support.ui.findActivity
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.video.router.UrlOpener
import java.util.Locale
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import viewType.state.ObservableValue
import androidx.lifecycle.ViewModel

class WebPageController : ViewModel() {

    /**
     * Starts as a DataResult holding true; PageClient replaces it on every page-ready event.
     */
    private val pageFinished = ObservableValue<CacheValue<Boolean>>(DataResult(true))
    /**
     * Progress and url begin as ErrorResult values until a load or setUrl supplies real data.
     */
    private val progress = ObservableValue<CacheValue<Int>>(ErrorResult(StringDecoder.decode(byteArrayOf(), 17)))
    private val url = ObservableValue<CacheValue<String>>(ErrorResult(StringDecoder2.decode(byteArrayOf(), 244)))
    private val allowedSchemes = listOf<String>()
    /**
     * Set by onShowFileChooser and read once by handleActivityResult, which clears it so each
     * WebView request is answered at most once.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Tags the chooser launch so handleActivityResult can tell its result apart from other
     * activity results.
     */
    val requestCode = 36865

    fun getUrl(): ObservableValue<CacheValue<String>> {
        return url
    }

    fun getPageFinished(): ObservableValue<CacheValue<Boolean>> {
        return pageFinished
    }

    fun getProgress(): ObservableValue<CacheValue<Int>> {
        return progress
    }

    fun getAllowedSchemes(): List<String> {
        return allowedSchemes
    }

    /**
     * Does nothing for null or empty script. Script that already contains a certain marker string
     * is evaluated as is; any other script gets a fixed prefix first. The result callback only
     * writes a debug log.
     */
    fun runJavascript(js: String?, webview: WebView) {
        val code = js ?: return
        if (code.isEmpty()) return
        webview.evaluateJavascript(
            if (code.contains(StringDecoder2.decode(byteArrayOf(), 31))) {
                code
            } else {
                StringDecoder2.decode(byteArrayOf(), 118) + code
            },
            object : ValueCallback<String> {
                override fun onReceiveValue(result: String?) {
                    LogManager.debug(StringDecoder2.decode(byteArrayOf(), 248) + getUrl())
                }
            }
        )
    }

    /**
     * Opens a system chooser over an intent with a fixed action, category and MIME type, with the
     * result routed back under requestCode. If launching throws, for example when no activity can
     * handle the intent, it shows a short toast and returns false.
     */
    fun startFileChooser(activity: Activity): Boolean {
        val intent = Intent(StringDecoder2.decode(byteArrayOf(), 194))
        intent.addCategory(StringDecoder.decode(byteArrayOf(), 239))
        intent.type = StringDecoder.decode(byteArrayOf(), 151)
        try {
            activity.startActivityForResult(Intent.createChooser(intent,StringDecoder.decode(byteArrayOf(), 93)), requestCode)
            return true
        } catch (error: Exception) {
            val toast = Toast.makeText(
                AppContextProvider.getContext(),StringDecoder2.decode(byteArrayOf(), 225),Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
    }

    /**
     * On RESULT_OK with the matching request code, the callback gets a one-element array with the
     * returned URI, or an empty array when the intent has no data. On result code 0
     * (Activity.RESULT_CANCELED) it gets null, whatever the request code. Any other result code
     * leaves fileCallback untouched.
     */
    fun handleActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (reqCode == requestCode) {
                fileCallback?.onReceiveValue(
                    (if (intent?.data != null && resultCode == Activity.RESULT_OK) {
                        arrayOf(intent.data!!)
                    } else {
                        emptyArray()
                    })
                )
                fileCallback = null
            }
        } else if (resultCode == 0) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    fun loadStartUrl(view: WebView) {
        // On API 26 and above, clears the error flag of a BaseWebViewClient before loading; other
        // client types are skipped by the safe cast.
        if (Build.VERSION.SDK_INT >= 26) {
            (view.webViewClient as? BaseWebViewClient)?.isError = false
        }
        // Loads nothing when the current url state carries no value.
        url.get()?.value?.let { target ->
            view.loadUrl(target)
        }
    }

    fun setUrl(newUrl: String) {
        url.set(DataResult(newUrl))
    }

    /**
     * The return value tells the caller whether the back step was consumed by the WebView history.
     */
    fun goBackIfPossible(view: WebView?): Boolean {
        if (view != null && view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    fun configureWebView(
        webView: WebView,
        startUrl: String?,
        opener: WebPageHandler?,
        useNavigation: Boolean
    ) {
        webView.settings.blockNetworkImage = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Pages are always fetched from the network rather than served from the cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed content setting exists from API 21; never allow means an HTTPS page does
            // not load HTTP subresources.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // useNavigation selects NavigationClient's UrlOpener filtering; otherwise PageClient's
        // scheme check applies. Both clients receive opener.
        webView.webViewClient = if (useNavigation) NavigationClient(opener) else PageClient(opener)
        webView.setDownloadListener(WebDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // A finished load is stored as DataResult(100), while intermediate values use
                // SuccessResult, so observers can tell the two apart. At 100, the startUrl
                // argument is also run as script, and this repeats each time progress reports 100.
                if (newProgress == 100) {
                    getProgress().set(DataResult(100))
                    runJavascript(startUrl, webView)
                } else {
                    getProgress().set(SuccessResult(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webview: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored before the chooser launches so handleActivityResult can
                // answer it later; returning true tells the WebView the app handles the request.
                val controller = this@WebPageController
                controller.fileCallback = filePathCallback
                controller.startFileChooser(findActivity(webview!!.context!!)!!)
                return true
            }
        }
    }

    private inner class PageClient(
        opener: WebPageHandler?
    ) : BaseWebViewClient(opener) {
        /**
         * A page-ready event with finished false sets DataResult(true); with finished true the
         * state becomes an ErrorResult carrying a fixed message and true.
         */
        override fun onPageReady(view: WebView?, url: String?, finished: Boolean) {
            super.onPageReady(view, url, finished)
            if (!finished) {
                getPageFinished().set(DataResult(true))
                return
            }
            getPageFinished().set(ErrorResult(StringDecoder2.decode(byteArrayOf(), 41), true))
        }

        // Blocks URLs whose scheme is not in the allowed list; URLs without a scheme load normally.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A missing view or URL counts as handled, so the WebView loads nothing.
            if (view == null || url == null) {
                return true
            }
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            val lowerScheme = if (scheme != null) {
                scheme.lowercase(Locale.getDefault())
            } else {
                return false
            }
            // The scheme is lowercased with the default locale before lookup, so "HTTPS" and
            // "https" match the same lowercase entry; a listed scheme returns false and the page
            // loads.
            return !allowedSchemes.contains(lowerScheme)
        }
    }

    private inner class NavigationClient(
        opener: WebPageHandler?
    ) : BaseWebViewClient(opener) {
        /**
         * acceptor and filter refer to each other and are reused for every URL this client sees.
         */
        private val acceptor = UrlAcceptor()
        private val filter = UrlOpener(acceptor)

        // Only URLs the filter handled and reported as web URIs are passed on to the base client.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) {
                return true
            }
            // Clears the verdict left by a previous URL, so isAccepted below reflects only what
            // this openUrl call reported.
            acceptor.reset()
            val status = filter.openUrl(url)
            // A status of 0 from openUrl blocks the load outright.
            if (status == 0) {
                return true
            }
            if (!acceptor.isAccepted()) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Records whether the last URI passed to accept matched filter's scheme check; each call
         * to accept overwrites the earlier verdict.
         */
        private inner class UrlAcceptor : ResultCallback<Uri> {
            private var accepted = false

            fun reset() {
                accepted = false
            }

            override fun accept(uri: Uri) {
                accepted = filter.matchesScheme(uri)
            }

            fun isAccepted(): Boolean {
                return accepted
            }
        }
    }
}
