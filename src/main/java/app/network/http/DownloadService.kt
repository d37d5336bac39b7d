/*
 * Retrofit endpoint that GETs the given URL and returns its raw body as a Deferred.
 */
package app.network.http

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadService {
    /**
     * 下载文件
     */
    @GET
    fun download(@Url url: String): Deferred<ResponseBody>
}
