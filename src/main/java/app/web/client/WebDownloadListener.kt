/*
 * Receives WebView download requests and hands valid ones to an IDownloader obtained from the
 * ARouter page router. Requests with a null or empty URL, or a content length of exactly zero, are
 * logged and dropped. Otherwise the URL is logged and passed on, or a warning is logged when no
 * downloader was found.
 */
package app.web.client

import android.webkit.DownloadListener
import app.logging.LogManager
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.tz.gg.pipe.web.IDownloader

class WebDownloadListener : DownloadListener {
    @JvmField
    val downloaderLazy = lazy {
        PageRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 133))
            .navigation() as? IDownloader
    }

    val downloader: IDownloader?
        get() = downloaderLazy.value

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            LogManager.warn(StringDecoder2.decode(byteArrayOf(), 15))
            return
        }
        // Only zero is rejected, so negative lengths pass through to the downloader.
        if (contentLength == 0L) {
            LogManager.warn(StringDecoder.decode(byteArrayOf(), 169))
            return
        }
        if (downloader != null) {
            LogManager.info(StringDecoder2.decode(byteArrayOf(), 211) + url + "]")
            downloader?.download(url)
        } else {
            LogManager.warn(StringDecoder2.decode(byteArrayOf(), 167))
        }
    }
}
