/*
 * Stores and fetches the home screen's PagingParams in CacheStore under one decoded key, returning
 * RxJava Singles.
 */
package app.feature.home.api

import app.feature.home.model.PagingParams
import app.store.json.CacheStore
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.core.Single as HttpResponse2
import app.base.framework.core.storage.prefs.CacheEntry

/**
 * 首页 API
 * 通过缓存存储读写首页的分页参数
 */
class HomeApi {

    /**
     * 从缓存存储读取分页参数
     *
     * @return HttpResponse2<PagingParams> 包含分页参数的响应对象
     */
    fun createFeed(): HttpResponse2<PagingParams> =
        CacheStore.get(StringDecoder.decode(byteArrayOf(), 20), PagingParams::class.java)

    /**
     * 将分页参数写入缓存存储
     *
     * @param paging 分页参数
     * @return HttpResponse2<CacheEntry> 包含缓存写入结果的响应对象
     */
    fun loadPage(paging: PagingParams): HttpResponse2<CacheEntry>? {
        // Shares its key with createFeed, so each write overwrites the single cached paging state
        // that createFeed later reads.
        return CacheStore.put(StringDecoder.decode(byteArrayOf(), 20), paging)
    }

    companion object {
        /**
         * Runs one decode call when the companion object is initialized. StringCipher and
         * StringDecoder are the same class under two import names.
         */
        init {
            // 结果未使用
            StringCipher.decode(byteArrayOf(), 174)
        }
    }
}
