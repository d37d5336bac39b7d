/*
 * Serves news data from an HTTP API, turning its responses into Resource results of Item or
 * KeyValue lists and storing Item lists as JSON files in the cache. Each network method switches
 * to Dispatchers.IO, returns a status Resource with a decoded message when Session has no first
 * observer, and otherwise calls the API with fields from AppStartup settings. A failed call
 * becomes a null response, which then maps to a status result instead of an exception. Caching
 * only happens while Session.instance.enabled is true, and the cache file for a category comes
 * from its value. Each mapped Item gets a NewsItemBinder that opens the item's page and reports
 * selection to a Session callback.
 */
package app.news.baidu.impl

import android.content.Context
import android.view.View
import app.config.Item
import app.config.KeyValue
import app.config.TransitionInfo
import app.data.model.Resource
import app.data.model.ResultCallback2
import app.fragment.router.AppContext
import app.fragment.router.FileTextStore
import app.fragment.router.FileUtils2
import app.fragment.router.JsonConverter
import app.module.base.biz.news.NewsLogger
import app.media.screen.Session
import app.network.http.HttpClientProvider
import app.news.data.model.NewsSource as NewsDataSource
import app.news.data.api.NewsApi
import app.startup.autosize.AppStartup
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder
import app.webview.WebViewActivity
import com.google.gson.reflect.TypeToken
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class News360Repository : NewsDataSource {

    /**
     * Built lazily, so the client is only created when a network method first runs.
     */
    private val api by lazy {
        HttpClientProvider.create(StringDecoder.decode(byteArrayOf(), 26), NewsApi::class.java)
    }

    /**
     * Maps each News to one Item, in order: key gets the headline, title gets the url, description
     * the source and author the timestamp. type becomes 1 when there is at least one image URL
     * (for example 3 URLs gives 1) and 0 when tags is empty or null. Each item keeps the category
     * in extra and gets its own NewsItemBinder.
     */
    private fun toNewsItems(category: KeyValue?, list: List<News>): List<Item> {
        val mLinks = mutableListOf<Item>()
        for (news in list) {
            val itemInfo = Item()
            itemInfo.key = news.title
            itemInfo.version = ""
            itemInfo.description = news.from
            itemInfo.author = news.timestamp
            itemInfo.tags = news.imageUrls
            itemInfo.title = news.url
            itemInfo.fallbackName = StringDecoder.decode(byteArrayOf(), 207)
            itemInfo.sourceRef = NewsItemBinder(itemInfo)
            itemInfo.extra = category
            itemInfo.type = if ((itemInfo.tags?.size ?: 0) > 0) 1 else 0
            mLinks.add(itemInfo)
        }
        return mLinks
    }

    /**
     * Distinguishes three cases: no response at all, a response whose inner data list is null or
     * empty, and a non-empty list that is mapped to a success. Each failure case has its own
     * message.
     */
    private fun buildNewsResult(category: KeyValue?, warp: HttpResponseWarp<List<News>>?): Resource<List<Item>> {
        return if (warp == null) {
            Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 0))
        } else {
            val dataList = warp.data?.data
            if (dataList.isNullOrEmpty()) {
                Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 162))
            } else {
                Resource.createSuccess(toNewsItems(category, dataList))
            }
        }
    }

    /**
     * Keeps only categories with available set, in their original order. An empty or
     * all-unavailable list gives an empty result.
     */
    private fun convertCategories(list: List<NewsCate>): List<KeyValue> {
        val list1 = mutableListOf<KeyValue>()
        for (item in list) {
            if (item.available) {
                list1.add(KeyValue(item.name, item.c))
            }
        }
        return list1
    }

    // Cache file named after the hashed key, inside the app's cache subdirectory
    private fun buildCacheFile(name: String): File {
        // The same name always hashes to the same file, so cacheNews and getCachedNews for one
        // category value read and write one file.
        val md5 = FileUtils2.toHexDigest(name)
        val cacheDir = FileUtils2.getSubCacheDir(AppContext.context)
        return File(cacheDir, md5)
    }

    /**
     * Returns null when the file text is missing or empty; otherwise the JSON is parsed back as a
     * list of Item.
     */
    private suspend fun readFromCache(name: String): List<Item>? {
        return withContext(Dispatchers.IO) {
            val file = buildCacheFile(name)
            val data = FileTextStore.readText(file.path)
            if (data.isNullOrEmpty()) {
                null
            } else {
                val type = object : TypeToken<List<Item>>() {}.type
                JsonConverter.fromJson3(data, type) as List<Item>?
            }
        }
    }

    /**
     * Returns false without touching the file if serialization yields null; otherwise the result
     * of writeText is returned.
     */
    private suspend fun writeToCache(name: String, list: List<Item>): Boolean {
        return withContext(Dispatchers.IO) {
            val data = JsonConverter.toJson3(list)
            if (data == null) {
                false
            } else {
                val file = buildCacheFile(name)
                FileTextStore.writeText(file.path, data)
            }
        }
    }

    override suspend fun loadChannels(s: String, i: Int): Resource<List<KeyValue>> {
        return withContext(Dispatchers.IO) {
            // Without a first observer in Session, no request is made.
            val result: Resource<List<KeyValue>>? = if (Session.instance.getFirstObserver() == null) {
                Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 60))
            } else {
                val settings = AppStartup.instance.settings
                // Any Throwable from the request or await is printed and turned into a null
                // response, which maps to its own status message below.
                val response = try {
                    api.newsTabs(settings.locale, settings.endpoint, settings.token, settings.region, settings.userName).await()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }

                if (response == null) {
                    Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 15))
                } else {
                    val data = response.data
                    // A null or empty tab list is reported as a status, not as an empty success.
                    if (data.isNullOrEmpty()) {
                        Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 225))
                    } else {
                        Resource.createSuccess(convertCategories(data))
                    }
                }
            }
            // Fallback when no result was produced
            result ?: Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 13))
        }
    }

    override suspend fun fetchNews(s: String, i: Int): Resource<List<Item>> {
        return withContext(Dispatchers.IO) {
            val infoA = Session.instance.getFirstObserver()
            val result: Resource<List<Item>>? = if (infoA == null) {
                Resource.createWithStatus(message = StringCipher.decode(byteArrayOf(), 11))
            } else if (!infoA.matchesAppId(StringCipher.decode(byteArrayOf(), 144))) {
                Resource.createWithStatus(message = StringCipher.decode(byteArrayOf(), 103))
            } else {
                val settings = AppStartup.instance.settings
                val response = try {
                    api.newsSingle(settings.locale, settings.endpoint, settings.token, settings.region, settings.userName).await()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // A null category is passed, so items from this call have a null extra.
                buildNewsResult(null, response)
            }
            // Fallback when no result was produced
            result ?: Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 121))
        }
    }


    /**
     * Only reads the cache while Session reports enabled, and logs that flag first. File access
     * moves to IO inside readFromCache.
     */
    override suspend fun getCachedNews(s: String, category: KeyValue): List<Item>? {
        val enabled = Session.instance.enabled
        NewsLogger.info(StringDecoder.decode(byteArrayOf(), 197), StringCipher.decode(byteArrayOf(), 54) + enabled)
        return if (enabled) {
            readFromCache(category.value)
        } else {
            null
        }
    }

    override suspend fun cacheNews(s: String, category: KeyValue, list: List<Item>?): Boolean {
        val enabled = Session.instance.enabled
        NewsLogger.info(StringDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 199) + enabled + StringDecoder.decode(byteArrayOf(), 18) + (list?.size ?: 0))
        // Returns false when caching is disabled or the list is null. The logged size is 0 for a
        // null list.
        return if (enabled && list != null) {
            writeToCache(category.value, list)
        } else {
            false
        }
    }

    override suspend fun loadNews(s: String, kv: KeyValue, i: Int): Resource<List<Item>> {
        return withContext(Dispatchers.IO) {
            val result: Resource<List<Item>>? = if (Session.instance.getFirstObserver() == null) {
                Resource.createWithStatus(message = StringCipher.decode(byteArrayOf(), 231))
            } else {
                // Settings are read inside the try, so a failure while reading them also ends up
                // as a null response.
                val response = try {
                    val settings = AppStartup.instance.settings
                    api.newsByKey(settings.locale, settings.endpoint, kv.value, settings.token, settings.region, settings.userName).await()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // Passing kv stores the requested category in every returned item's extra.
                buildNewsResult(kv, response)
            }
            // Fallback when no result was produced
            result ?: Resource.createWithStatus(message = StringDecoder.decode(byteArrayOf(), 81))
        }
    }


    /**
     * Starts with the application context and an empty title until accept supplies the real ones
     * from a TransitionInfo.
     */
    class NewsItemBinder(val news: Item) : ResultCallback2<TransitionInfo> {
        private var title: String = ""
        private var context: Context = AppContext.context
        /**
         * Lazy, so the callback is looked up with whatever title holds at first access. Reading it
         * before accept uses the initial title, and the result is never refreshed.
         */
        val dataSource by lazy {
            Session.instance.getCallback(title)
        }

        /**
         * Runs with the Boolean that WebViewActivity passes to its callback. It logs the value and
         * reports the item as deselected to dataSource.
         */
        private fun onLoginStateChanged(loggedIn: Boolean) {
            NewsLogger.info(StringDecoder.decode(byteArrayOf(), 86), StringCipher.decode(byteArrayOf(), 25) + loggedIn)
            dataSource?.onItemDeselected(context, news)
        }


        /**
         * Null key or label become empty strings before the page opens. The selection is reported
         * right after startActivity returns.
         */
        private fun onItemClick(view: View) {
            val key = news.key?:""
            val label = news.label?:""
            WebViewActivity.startActivity(context,key, label, 1){
                onLoginStateChanged(it)
            }
            dataSource?.onItemSelected(context, news)
        }

        /**
         * Must run before clicks can work: it sets the title and context used later and attaches
         * clickListener to every shared view.
         */
        override fun accept(t: TransitionInfo) {
            title = t.label
            context = t.anchor.context
            t.sharedViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }

        val clickListener = View.OnClickListener {
            onItemClick(it)
        }
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 246)
        }

        /**
         * Created once on first access, using lazy's default synchronized mode. get() returns the
         * same object.
         */
        val instance: News360Repository
            get() = instanceLazy.value

        private val instanceLazy: Lazy<News360Repository> = lazy {
            News360Repository()
        }

        fun get(): News360Repository = instance
    }


}
