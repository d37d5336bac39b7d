/*
 * Tracks whether the current main-page load failed and reports that when the page finishes. Both
 * error callbacks set isError and both URL-loading overrides clear it. onPageFinished passes the
 * flag to the overridable onPageReady first, then notifies the callback's onPageLoaded.
 */
package app.web.client

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 基础Web页面工具基类
 *
 */
abstract class BaseWebViewClient(var callback: WebPageHandler?) : WebViewClient() {
    var isError = false

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // A null view or url skips both onPageReady and the callback.
        if (webView == null || url == null) return
        onPageReady(webView, url, isError)
        // 通知页面加载完成
        callback?.onPageLoaded(webView, url)
    }

    open fun onPageReady(webView: WebView?, url: String?, mError: Boolean){

    }

    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String,
        failUrl: String
    ) {
        super.onReceivedError(webView, errorCode, description, failUrl)
        isError = true
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        isError = false
        // Returning true tells WebView the load is handled, so null arguments load nothing.
        if (webView == null || url == null) return true
        return super.shouldOverrideUrlLoading(webView, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        webview: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures count; errors for images, scripts and other subresources leave
        // isError unchanged.
        if (request.isForMainFrame) {
            // Forwards the request's details to the base class's four-argument error handler.
            super.onReceivedError(webview, error.errorCode, error.description.toString(), request.url.toString())
            isError = true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        isError = false
        return super.shouldOverrideUrlLoading(webView, request)
    }
}
