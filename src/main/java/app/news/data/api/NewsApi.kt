/*
 * Retrofit GET calls to the news server. Each sends locale, endpoint, token, region and user as
 * query parameters and returns a Deferred that is awaited inside a coroutine.
 */
package app.news.data.api

import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The news server's channels and pages (News360Repository; its base URL is hidden). */
interface NewsApi {
    /**
     * The tabs come wrapped in a Body, unlike the news lists, which come in the wrapper itself.
     */
    @GET("news/tabs")
    fun newsTabs(
        @Query("locale") locale: String,
        @Query("endpoint") endpoint: String,
        @Query("token") token: String,
        @Query("region") region: String,
        @Query("user") userName: String
    ): Deferred<HttpResponseWarp.Body<List<NewsCate>>>

    @GET("news/single")
    fun newsSingle(
        @Query("locale") locale: String,
        @Query("endpoint") endpoint: String,
        @Query("token") token: String,
        @Query("region") region: String,
        @Query("user") userName: String
    ): Deferred<HttpResponseWarp<List<News>>>

    /**
     * Same as newsSingle, plus query c, which picks the channel by its key.
     */
    @GET("news/list")
    fun newsByKey(
        @Query("locale") locale: String,
        @Query("endpoint") endpoint: String,
        @Query("c") key: String,
        @Query("token") token: String,
        @Query("region") region: String,
        @Query("user") userName: String
    ): Deferred<HttpResponseWarp<List<News>>>
}
