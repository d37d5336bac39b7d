/*
 * Gets a network time by opening a connection to a randomly chosen public site and reading the
 * response's Date header. The reading is stored with the local wall clock and boot clock as an
 * OpenTime, both in memory and under the last-server-time key. OpenTimeManager projects that
 * stored record forward to the current server time.
 */
package app.time.open

import android.os.SystemClock
import app.time.open.util.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * 网络时间获取
 */
class ServerTimeFetcher {
    /**
     * One of these sites is picked at random for each request.
     */
    private val serverUrls = arrayListOf(
        "http://www.ntsc.ac.cn",
        "https://www.baidu.com/",
        "https://www.zhihu.com/",
        "https://www.taobao.com/",
        "https://m.pinduoduo.com/",
        "https://www.bilibili.com/",
        "https://www.qq.com/",
        "https://www.toutiao.com/",
        "https://www.jianshu.com/",
    )

    private var cachedServerTime: OpenTime? = null

    /**
     * Any exception, including a timeout or a failed connection, is caught and turns the result
     * into 0, and nothing is saved in that case. A reading that succeeds is saved together with
     * the clocks at receipt.
     */
    suspend fun fetchServerTime(): Long {
        var serverTime = 0L
        try {
            serverTime = requestServerTime()
            OpenTime().apply {
                this.serverTime = serverTime
                this.localTime = System.currentTimeMillis()
                this.startTime = SystemClock.elapsedRealtime()
            }.let {
                saveServerTime(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            serverTime = 0
        }

        return serverTime
    }

    @Throws(IOException::class)
    private fun requestServerTime(): Long {
        val url = pickServerUrl()
        Logger.d("ServerTimeImpl", "requestServerTime: url:$url")
        // Both read and connect wait at most 3000 ms before failing.
        val urlConnection = URL(url).openConnection()
        if (urlConnection is HttpURLConnection) {
            urlConnection.requestMethod = "GET"
        }

        urlConnection.apply {
            //数据连接超时
            readTimeout = 3000
            //连接超时
            connectTimeout = 3000
            //开启连接
            connect()
        }

        // The response's Date header serves as the server time
        return urlConnection.date
    }

    /**
     * Uses kotlin.random.Random, so the choice is uniform over the list.
     */
    private fun pickServerUrl(): String {
        return serverUrls.random(Random)
    }

    fun saveServerTime(t: OpenTime?) {
        t ?: return
        cachedServerTime = t
        OpenTimeHelper.saveOpenTime(OpenTimeManager.KEY_LAST_SERVER_TIME, t)
    }

    /**
     * Loads from settings on first use. When nothing is stored, the field stays null and settings
     * are read again on the next call.
     */
    fun getCachedServerTime(): OpenTime? {
        if (cachedServerTime == null) {
            cachedServerTime = OpenTimeHelper.getOpenTime(OpenTimeManager.KEY_LAST_SERVER_TIME)
        }

        return cachedServerTime
    }
}
