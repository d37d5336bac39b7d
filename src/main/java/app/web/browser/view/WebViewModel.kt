/*
 * Drives a WebView screen and publishes its state as observable title, loading, progress and error
 * values that a view can watch. A caller prepares a WebView with configureSettings and setClients
 * before calling loadUrl, since the clients installed by setClients are what write to those
 * observables as pages start, progress, finish or fail. Links matching either of two prefixes stay
 * inside the WebView and are remembered in currentUrl. Other links and all downloads are passed to
 * other apps through intents. showBannerAd separately loads a banner into a given container
 * through AdManager.
 */
package app.web.browser.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder as StringCodec
import app.ads.loader.core.AdManager
import app.ad.presenter.state.AdEvent
import app.host.view.ViewHosts
import app.module.common.ads.log.Logger
import app.media.screen.RouteKey
import app.base.ui.ApiViewModel
import app.fragment.router.AppContext
import app.module.ui.screen.web.ad.BannerAdRenderer
import viewType.state.ObservableValue

class WebViewModel : ApiViewModel() {
    val title = ObservableValue<String>()
    val loading = ObservableValue<Boolean>()
    val progress = ObservableValue<Int>()
    val error = ObservableValue<Boolean>()
    /**
     * Set only by shouldOverrideUrlLoading for links kept in the WebView. Pages loaded directly
     * through loadUrl do not update it.
     */
    var currentUrl: String? = null

    /**
     * Asks AdManager to render a banner into the container. Each ad event is forwarded to the
     * companion's onAdEvent.
     */
    fun showBannerAd(activity: FragmentActivity, container: FrameLayout) {
        val adUnitId = StringCodec.decode(ByteArray(0), 166)
        AdManager.getInstance().loadAdWithOptions(
            placementId = adUnitId,
            host = ViewHosts.forGroup(container),
            callback = activity,
            factory = BannerAdRenderer(),
            retryCount = 360,
            resultCode = 0,
            callbackListener = { event ->
                WebViewModel.onAdEvent(event)
            }
        )
    }

    /**
     * Must run before loading, because these settings apply to the pages loaded after them.
     */
    fun configureSettings(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Together with loadWithOverviewMode, a page with a wide viewport is shown zoomed out to
        // fit the screen width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = StringDecoder.decode(ByteArray(0), 152)
        settings.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        // mixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    /**
     * Maps a size level to a text zoom percentage. For example, 2 gives 140 and 1 gives 120, while
     * 0, negative values and anything above 2 all give 100.
     */
    fun setTextZoom(webView: WebView, fontSize: Int) {
        val zoomPercent = when (fontSize) {
            2 -> 140
            1 -> 120
            else -> 100
        }
        webView.settings.textZoom = zoomPercent
    }

    fun setClients(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)
                Logger.log(
                    RouteKey,
                    StringDecoder.decode(ByteArray(0), 200),
                    StringDecoder.decode(ByteArray(0), 254)
                )
                // Cleared on every finished load, so a view showing a spinner hides it here. The
                // title is taken from the view only when the view is present.
                loading.value = false
                if (view != null)
                    title.value = view.title
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                Logger.log(
                    RouteKey,
                    StringCodec.decode(ByteArray(0), 51),
                    StringCodec.decode(ByteArray(0), 235)
                )
                loading.value = true
                error.value = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.log(
                        RouteKey,
                        StringCodec.decode(ByteArray(0), 255),
                        StringCodec.decode(ByteArray(0), 6) +
                                "${error?.errorCode} ${error?.description}"
                    )
                }
                request?.let {
                    if (it.isForMainFrame) {
                        // Subresource failures such as images are ignored. Only a failed main page
                        // changes the observable.
                        this@WebViewModel.error.value = false
                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                Logger.log(
                    RouteKey,
                    StringDecoder.decode(ByteArray(0), 25),
                    StringCodec.decode(ByteArray(0), 187) + url
                )
                // Returning true stops the WebView from loading the URL. The default WebViewClient
                // answer is false, which lets the WebView load it itself.
                return if (view != null&&url!=null) {
                    if (url.startsWith(StringCodec.decode(ByteArray(0), 46))||url.startsWith(StringDecoder.decode(ByteArray(0), 121))) {
                        currentUrl = url
                        super.shouldOverrideUrlLoading(view, url)
                    } else {
                        // Any other URL is handed over to an external app
                        try {
                            val intent = Intent(StringCodec.decode(ByteArray(0), 85), Uri.parse(url))
                            // NEW_TASK lets startActivity succeed even when the context used is
                            // not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppContext.context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        true
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100 and is published as received.
                progress.value = newProgress
            }
        }
        // Every download request goes to startDownload. Only the URL is used there, so userAgent,
        // contentDisposition, mimetype and contentLength have no effect.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            WebViewModel.startDownload(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }
    }

    companion object {

        init {
            StringDecoder.decode(ByteArray(0), 145)
        }

        @JvmStatic
        fun startDownload(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            try {
                val intent = Intent(StringDecoder.decode(ByteArray(0), 244), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringCodec.decode(ByteArray(0), 107))
                AppContext.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onAdEvent(event: AdEvent<*>) {
        }
    }
}
