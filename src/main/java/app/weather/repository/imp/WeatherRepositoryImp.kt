/*
 * Wraps weather network calls as flows of CacheValue behind one lazily created shared instance.
 * getOwnIp hands its Retrofit call to commonBlock, which runs it on the IO dispatcher and emits
 * the payload only when the response reports both data and success. Any thrown error is logged and
 * becomes an ErrorResult whose message depends on current network availability.
 */
package app.weather.repository.imp

import app.fragment.router.NetworkUtils
import app.network.result.CacheValue
import app.logging.LogManager
import app.weather.core.base.network.api.WeatherService
import app.weather.core.base.network.client.retrofit.RetrofitApi
import app.network.model.OwnIpEntity
import app.network.model.ResponseWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WeatherRepositoryImp {

    val remoteSource: WeatherService = RetrofitApi.getInstance().getWeatherService()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent getInstance calls all get the same
        // instance.
        private val instanceLazy = lazy { WeatherRepositoryImp() }

        fun getInstance(): WeatherRepositoryImp {
            return instanceLazy.value
        }
    }


    fun getOwnIp(): Flow<CacheValue<OwnIpEntity>> {
        return commonBlock {
            remoteSource.getOwnIp()
        }
    }


    /**
     * 通用异常预处理
     */
    fun <T> commonBlock(remoteAction: suspend () -> ResponseWrap<T>): Flow<CacheValue<T>> {
        return flow<CacheValue<T>> {
            val result = remoteAction()
            // A response lacking data or success emits nothing, so collectors see an empty
            // completed flow, not an error.
            if (result.getHasData() && result.getIsSuccess()) {
                emit(CacheValue.DataResult(result.data!!))
            }
        }.catch { e ->
            e.printStackTrace()
            LogManager.info("commonBlock" + e.message)
            if (NetworkUtils.isNetworkAvailable()) {
                emit(CacheValue.ErrorResult("\u6570\u636e\u5f02\u5e38,\u7a0d\u540e\u518d\u8bd5"))
            } else {
                emit(CacheValue.ErrorResult("\u65e0\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"))
            }
        }.flowOn(Dispatchers.IO)
    }
}
