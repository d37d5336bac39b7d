/*
 * Keeps the home popup's state in the "home_env" shared preferences: a shown flag, the last show
 * time and a per-day show count. setHomeShown(true) stamps the time and raises the count that
 * isHomeDelayPassed and isDailyLimited read, while setHomeShown(false) only clears the flag.
 */
package trigger.home

import android.content.Context
import app.fragment.router.AppContext
import com.tz.proxy.config.settings.AppSettingsStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the home popup: whether it is up, when it was last shown and how often today
 * (limit: the config's maxCount, 50 a day without it; delay between two: its delay in seconds).
 */
object HomeEnv {
    private const val KEY_SHOWN = "shown"
    private const val KEY_LAST = "last"
    private const val KEY_DAY = "day"
    private const val KEY_COUNT = "count"

    private val prefs get() = AppContext.context.getSharedPreferences("home_env", Context.MODE_PRIVATE)

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * The count belongs to the day string stored with it, so on a new day the old count reads as 0
     * and the limit resets without anything being cleared.
     */
    private fun todayCount(): Int =
        if (prefs.getString(KEY_DAY, "") == today()) prefs.getInt(KEY_COUNT, 0) else 0

    fun isHomeDelayPassed(): Boolean {
        // Converts the config's seconds to ms: a delay of 30 needs 30000 ms since the last show.
        // With no config, or with no show yet, this is true.
        val delay = (AppSettingsStore.config?.sectionB?.delay ?: 0L) * 1000L
        return System.currentTimeMillis() - prefs.getLong(KEY_LAST, 0L) >= delay
    }

    fun isDailyLimited(): Boolean = todayCount() >= (AppSettingsStore.config?.sectionB?.maxCount ?: 50)

    fun canShowHome(): Boolean = !prefs.getBoolean(KEY_SHOWN, false)

    fun setHomeShown(shown: Boolean) {
        val edit = prefs.edit().putBoolean(KEY_SHOWN, shown)
        if (shown) {
            edit.putString(KEY_DAY, today()).putInt(KEY_COUNT, todayCount() + 1)
                .putLong(KEY_LAST, System.currentTimeMillis())
        }
        edit.apply()
    }
}
