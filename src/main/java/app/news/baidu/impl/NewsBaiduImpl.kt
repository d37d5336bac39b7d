/*
 * Supplies news channel lists and news items for a NewsSource by loading content through the Baidu
 * mobads NativeCPUManager. fetchNews hands a fixed default channel to loadNews. loadNews switches
 * to the IO dispatcher, takes an app id from the first observer's interceptor in Session, and
 * passes it to requestNews. requestNews suspends until the SDK listener resumes it through
 * ResumeCallback. Loaded lists can be kept in a companion-level map of weak references that every
 * instance shares, and both cache methods do nothing while Session reports enabled as false.
 */
package app.news.baidu.impl

import app.ad.banner.view.CpuAdBridge
import app.config.Item
import app.config.KeyValue
import app.fragment.router.AppContext
import app.fragment.router.PrefsStore
import app.media.screen.Session
import app.news.data.model.NewsSource
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.model.Resource
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class NewsBaiduImpl : NewsSource {

    /**
     * Runs on each construction to set the SDK permission flags for reading the device id and the
     * app list; through getInstance this happens once, when the lazy singleton is first built.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Picks fixed key/value pairs by position: 0 gives twelve entries, 2 gives eight, and 1 or any
     * other position gives an empty list; the result is wrapped as success in every case.
     */
    override suspend fun loadChannels(
        action: String,
        position: Int
    ): Resource<List<KeyValue>> {
        val list: MutableList<KeyValue> = mutableListOf()
        when (position) {
            0 -> {
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 119), /* value = */ StringDecoder2.decode(byteArrayOf(), 246)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 252), /* value = */ StringDecoder2.decode(byteArrayOf(), 221)))
                list.add(KeyValue(/* key = */ StringDecoder2.decode(byteArrayOf(), 33), /* value = */ StringDecoder2.decode(byteArrayOf(), 16)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 68), /* value = */ StringDecoder2.decode(byteArrayOf(), 85)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 81), /* value = */ StringDecoder.decode(byteArrayOf(), 29)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 170), /* value = */ StringDecoder.decode(byteArrayOf(), 130)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 104), /* value = */ StringDecoder2.decode(byteArrayOf(), 178)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 47), /* value = */ StringDecoder.decode(byteArrayOf(), 80)))
                list.add(KeyValue(/* key = */ StringDecoder2.decode(byteArrayOf(), 151), /* value = */ StringDecoder2.decode(byteArrayOf(), 12)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 159), /* value = */ StringDecoder2.decode(byteArrayOf(), 146)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 62), /* value = */ StringDecoder2.decode(byteArrayOf(), 49)))
                list.add(KeyValue(/* key = */ StringDecoder2.decode(byteArrayOf(), 150), /* value = */ StringDecoder.decode(byteArrayOf(), 136)))
            }

            1 -> {}
            2 -> {
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 177), /* value = */ StringDecoder2.decode(byteArrayOf(), 222)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 48), /* value = */ StringDecoder2.decode(byteArrayOf(), 184)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 75), /* value = */ StringDecoder2.decode(byteArrayOf(), 238)))
                list.add(KeyValue(/* key = */ StringDecoder2.decode(byteArrayOf(), 153), /* value = */ StringDecoder2.decode(byteArrayOf(), 63)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 140), /* value = */ StringDecoder.decode(byteArrayOf(), 53)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 151), /* value = */ StringDecoder2.decode(byteArrayOf(), 69)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 204), /* value = */ StringDecoder.decode(byteArrayOf(), 216)))
                list.add(KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 220), /* value = */ StringDecoder.decode(byteArrayOf(), 87)))
            }
        }
        return Resource.success(list)
    }

    /**
     * Every call goes to the companion's defaultChannel, so all callers of this method share the
     * same channel.
     */
    override suspend fun fetchNews(
        action: String,
        timestamp: Int
    ): Resource<List<Item>> {
        return this.loadNews(
            action = action,
            channel = defaultChannel,
            timestamp = timestamp
        )
    }

    /**
     * Turns the callback-based SDK into a suspend call: the coroutine stays suspended until the
     * listener hands a result to ResumeCallback, and a null result is later turned into an error
     * by loadNews.
     */
    private suspend fun requestNews(
        action: String,
        timestamp: Int,
        appId: String,
        channel: KeyValue
    ) = suspendCoroutine<Resource<List<Item>>?> { continuation ->
        val listener = CpuAdBridge.CpuAdListener(
            action,
            channel,
            ResumeCallback(continuation)
        )
        val api = NativeCPUManager(
            /* context = */ AppContext.context,
            /* appId = */ appId,
            /* listener = */ listener
        )
        val builder = CPUAdRequest.Builder()
        builder.setDownloadAppConfirmPolicy(1)
        val prefs = PrefsStore
        // An empty string from PrefsStore means no user id is stored yet, which triggers the
        // generation branch below.
        var userId = prefs.getString2(StringDecoder.decode(byteArrayOf(), 24))
        if (userId.isEmpty()) {
            // first run: derive a stored 16-character user id from a random UUID
            userId = UUID.randomUUID().toString()
                .replace(StringDecoder2.decode(byteArrayOf(), 192), "")
                .substring(0, 16)
            prefs.save(StringDecoder.decode(byteArrayOf(), 77), userId)
        }
        builder.setCustomUserId(userId)
        // Maps the session's sharedPriority to the landing-page font size: 1 gives LARGE, 2 gives
        // EXTRA_LARGE, and 0, negatives or any other value fall back to REGULAR.
        val mLpFontSize = when (Session.instance.sharedPriority) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
        builder.setLpFontSize(mLpFontSize)
        // The built request is set before loadAd so that the load carries the custom user id and
        // the font size.
        api.setRequestParameter(builder.build())
        // The limit is 10000 milliseconds, which is ten seconds, for each SDK load.
        api.setRequestTimeoutMillis(10000)
        // A channel value that is not an integer, such as an empty value or "news", falls back to
        // 1022; a value of "5" is passed as 5.
        api.loadAd(
            timestamp,
            channel.value.toIntOrNull() ?: 1022,
            true
        )
    }

    /**
     * Returns an error Resource at the first missing prerequisite: no first observer, no
     * interceptor on it, or an appId that is null or empty. Only when all three are present does
     * it wait on requestNews.
     */
    override suspend fun loadNews(
        action: String,
        channel: KeyValue,
        timestamp: Int
    ): Resource<List<Item>> {
        return withContext(Dispatchers.IO) {
            // withContext 等待协程执行结束和返回
            val e = Session.instance.getFirstObserver()
                ?: return@withContext Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 241))
            val cpu = e.interceptor
                ?: return@withContext Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 182))
            val appId = cpu.appId
            if (appId.isNullOrEmpty()) {
                return@withContext Resource.error(msg = StringDecoder2.decode(byteArrayOf(), 238))
            } else {
                return@withContext this@NewsBaiduImpl.requestNews(
                    action = action,
                    timestamp = timestamp,
                    appId = appId,
                    channel = channel
                ) ?: Resource.error(msg = StringDecoder.decode(byteArrayOf(), 9))
            }
        }
    }

    /**
     * Returns the list last stored under the channel's value. It returns null when caching is off,
     * when nothing was stored, or when the garbage collector has already cleared the weak
     * reference.
     */
    override suspend fun getCachedNews(
        action: String,
        channel: KeyValue
    ): List<Item>? {
        if (Session.instance.enabled == false) return null
        return listCache.get(channel.value)?.get()
    }

    /**
     * Stores the list under channel.value, replacing any earlier entry for that value, and returns
     * true. It returns false without touching the map when caching is off or items is null.
     */
    override suspend fun cacheNews(
        action: String,
        channel: KeyValue,
        items: List<Item>?
    ): Boolean {
        if (Session.instance.enabled == false) return false
        if (items == null) return false
        // Only a weak reference is held, so the entry stays readable only while the caller keeps
        // its own strong reference to the list.
        listCache[channel.value] = WeakReference(items)
        return true
    }

    companion object {

        /**
         * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to getInstance
         * get one shared instance.
         */
        private val lazyInstance = lazy { NewsBaiduImpl() }

        fun getInstance(): NewsBaiduImpl {
            return lazyInstance.value
        }

        /**
         * Returns the same singleton as getInstance.
         */
        fun getDefaultInstance(): NewsBaiduImpl {
            return NewsBaiduImpl.getInstance()
        }

        private val defaultChannel = KeyValue(/* key = */ StringDecoder.decode(byteArrayOf(), 121), /* value = */ StringDecoder2.decode(byteArrayOf(), 33))

        /**
         * Keyed by channel value, so two channels with equal values share one slot.
         */
        private val listCache = HashMap<String, WeakReference<List<Item>>?>()

        init {
            // decoded at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 237)
        }
    }
}
