/*
 * Serves a fifteen-day forecast for an area code, reading a cached copy from KvLite when it is
 * fresh and otherwise fetching it through Retrofit. getFifteenDays reads the cache entry, and
 * CachedForecastFunction chooses between decoding it and calling fetchFifteenDays. Both paths
 * publish loading, success or error states into the shared cacheSubject LiveData. A successful
 * network result is written to cacheSubject first and then persisted, because persistForecast
 * reads it back from there.
 */
package app.weather.forecast

import androidx.lifecycle.MutableLiveData
import app.weather.core.common.base.result.DataResult
import app.weather.core.common.storage.kv.CacheEntry
import app.base.common.lib.storage.kv.lite.KvLite
import app.weather.feature.forecast.data.api.RetrofitApi
import app.weather.feature.forecast.data.client.RetrofitClient
import app.network.weather.WeatherResponse
import app.network.weather.WeatherResult
import app.core.util.common.misc.GsonUtils as JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

object FifteenDaysRepository {
    /**
     * Shared by every path in this object, and it starts in an error state until a success or
     * loading result replaces it.
     */
    private val cacheSubject = MutableLiveData<DataResult<WeatherResult>>(DataResult.ErrorResult("error"))

    fun getFifteenDaysDataFromKV(adCodeAmap: String): Observable<CacheEntry> {
        // The same key format is used by persistForecast, so writes and reads meet on one entry
        // per area code.
        return KvLite.async.getKvRaw("api:weather:fifteendays:$adCodeAmap")
            .defaultIfEmpty(CacheEntry(""))
            .toObservable()
    }

    fun persistForecast(adCodeAmap: String) {
        // Saves nothing when the area code is empty or cacheSubject holds no data; the write is
        // started and its outcome is ignored.
        val data = if (adCodeAmap.isNotEmpty()) cacheSubject.value?.data else null
        if (data != null) {
            KvLite.async
                .putKv("api:weather:fifteendays:$adCodeAmap", data)
                .subscribeBy { }
        }
    }

    fun getFifteenDays(longitude: String, latitude: String, adCodeAmap: String): Observable<WeatherResult> {
        return getFifteenDaysDataFromKV(adCodeAmap)
            .flatMap(CachedForecastFunction(longitude, latitude, adCodeAmap))
    }

    fun getApi(): RetrofitApi = RetrofitClient.getApi()


    fun fetchFifteenDays(
        longitude: String,
        latitude: String,
        adCodeAmap: String
    ): Observable<WeatherResult> {
        return getApi().getFifteenDaysWeather(longitude, latitude)
            .map(ResponseUnwrapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PersistForecastConsumer(adCodeAmap))
            .doOnError(RequestErrorHandler)
    }

    private class PersistForecastConsumer(val adCodeAmap: String) : Consumer<WeatherResult> {
        override fun accept(daily: WeatherResult) {
            cacheSubject.value = DataResult.SuccessResult(daily)
            // This must follow the assignment above, since persistForecast takes its data from
            // cacheSubject.value.
            persistForecast(adCodeAmap)
        }
    }

    private class CachedForecastFunction(
        val longitude: String, val latitude: String, val adCodeAmap: String,
    ) : Function<CacheEntry, ObservableSource<out WeatherResult>> {
        override fun apply(cacheEntry: CacheEntry): ObservableSource<out WeatherResult> {
            // Cached data is only used while it is younger than two hours
            return if (cacheEntry.key.isNullOrEmpty()
                || cacheEntry.value.isNullOrEmpty()
                || System.currentTimeMillis() - cacheEntry.updatedAt >= 7200000L
            ) {
                fetchFifteenDays(longitude, latitude, adCodeAmap)
            } else {
                Observable
                    .just(JsonUtils.fromJson<WeatherResult>(cacheEntry.value, WeatherResult::class.java)!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(LoadingHandler)
                    .doOnNext(ForecastConsumer)
                    .doOnError(CacheErrorHandler)
            }
        }

        private object LoadingHandler : Consumer<Disposable> {
            override fun accept(disposable: Disposable) {
                // postValue is used because doOnSubscribe runs on the subscribing thread, which
                // may not be the main thread.
                cacheSubject.postValue(DataResult.LoadingResult())
            }
        }

        private object ForecastConsumer : Consumer<WeatherResult> {
            override fun accept(result: WeatherResult) {
                cacheSubject.value = DataResult.SuccessResult(result)
            }

        }

        private object CacheErrorHandler : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                cacheSubject.value = DataResult.ErrorResult("error")
            }
        }
    }

    // Both the response and its daily data have to report "ok"
    object ResponseUnwrapper : Function<WeatherResponse<WeatherResult>, WeatherResult> {
        override fun apply(rsp: WeatherResponse<WeatherResult>): WeatherResult {
            if (rsp.status != "ok" || rsp.result?.daily?.status != "ok") {
                // The exception carries no message, so downstream handlers only learn that the
                // check failed.
                throw RuntimeException()
            }
            // result and daily are non-null here because the check above fails when either is null.
            return rsp.result!!.daily!!
        }
    }

    object RequestErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            cacheSubject.value = DataResult.ErrorResult("error")
        }
    }

}
