package app.web.client

import android.content.Context
import android.webkit.WebView
import platform.callback.AdLoadCallback

/**
 * 页面事件回调
 *
 */
interface WebPageHandler {
    /**
     * 页面加载完成
     * @param webView 当前显示页面
     * @param url 当前页面Url
     */
    fun onPageLoaded(webView: WebView, url: String)

    /**
     * @param context 上下文
     * @param callback 回调
     * @param webView 当前显示页面View
     */
    fun attachPage(context: Context?, callback: AdLoadCallback, webView: WebView?)
}
