/*
 * A process-wide cache of the last CoinsPayload. save writes the payload to preferences as JSON
 * and publishes it through a MutableLiveData. Readers first call load, which fills the LiveData
 * from preferences once if it holds nothing yet. Because save also sets loaded, a stored copy can
 * never overwrite newer data.
 */
package app.http.repository

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.framework.core.common.provider.AppContextProvider
import app.fragment.router.AppContext
import app.network.model.CoinsPayload

/**
 * The user's coins state as the coins server last gave it: kept in memory and in the app's
 * preferences, and watched through [liveData].
 */
object PopupScenesPreFragment {
    private const val FILE = "run_user_info"
    private const val KEY = "payload"

    private val userInfo = MutableLiveData<CoinsPayload>()
    private var loaded = false

    val cache: PopupScenesPreFragment
        get() = this

    fun instance(): PopupScenesPreFragment = this

    fun save(data: CoinsPayload?) {
        if (data == null) return
        loaded = true
        prefs().edit().putString(KEY, AppContextProvider.gson().toJson(data)).apply()
        // setValue works only on the main thread, so other threads post the value. Until the post
        // runs, cachedData can still return the older payload.
        if (Looper.myLooper() == Looper.getMainLooper()) userInfo.value = data else userInfo.postValue(data)
    }

    fun cachedData(): CoinsPayload? {
        load()
        return userInfo.value
    }

    fun liveData(): LiveData<CoinsPayload> {
        load()
        return userInfo
    }

    private fun load() {
        if (loaded || userInfo.value != null) return
        loaded = true
        val json = prefs().getString(KEY, null) ?: return
        // JSON that cannot be parsed is ignored and leaves the cache empty.
        val stored = runCatching { AppContextProvider.gson().fromJson(json, CoinsPayload::class.java) }.getOrNull() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) userInfo.value = stored else userInfo.postValue(stored)
    }

    private fun prefs() = AppContext.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
}
