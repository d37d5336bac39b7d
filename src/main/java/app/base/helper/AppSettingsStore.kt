/*
 * One instance over the preferences file named NAME, opened lazily on the first instance() call.
 * Only boolean writes are offered.
 */
package app.base.helper

import android.content.Context
import android.content.SharedPreferences
import app.fragment.router.AppContext

/** The app's settings: flags kept across starts. */
class AppSettingsStore private constructor(private val prefs: SharedPreferences) {

    fun put(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        const val NAME = "app_settings"

        private val store by lazy {
            AppSettingsStore(AppContext.context.getSharedPreferences(NAME, Context.MODE_PRIVATE))
        }

        fun instance(): AppSettingsStore = store
    }
}
