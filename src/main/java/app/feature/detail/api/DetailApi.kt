/*
 * Reads and writes a single Playlist in CacheStore under one decoded key. Both operations are
 * returned as RxJava Single results.
 */
package app.feature.detail.api

import app.library.model.Playlist
import app.store.json.CacheStore
import app.util.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.core.Single as HttpResponse2
import app.base.framework.core.storage.prefs.CacheEntry

/**
 * 详情页 API
 * 通过缓存存储读写播放列表详情数据
 */
class DetailApi {

    /**
     * 从缓存存储获取播放列表详情数据
     *
     * @return HttpResponse2<Playlist> 包含播放列表数据的响应对象
     */
    fun createDetailFeed(): HttpResponse2<Playlist> =
        CacheStore.get(StringDecoder.decode(byteArrayOf(), 67), Playlist::class.java)

    /**
     * 加载播放列表详情数据到缓存存储
     *
     * 将播放列表对象保存到缓存中以供后续访问
     *
     * @param playlist 播放列表对象
     * @return HttpResponse2<CacheEntry> 包含缓存操作结果的响应对象
     */
    fun loadDetail(playlist: Playlist): HttpResponse2<CacheEntry>? {
        // Uses the same key as createDetailFeed, so a put here replaces what the next get returns.
        // The declared return type is nullable.
        return CacheStore.put(StringDecoder.decode(byteArrayOf(), 67), playlist)
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // 结果未使用
            StringDecoder.decode(byteArrayOf(), 69)
        }
    }
}
