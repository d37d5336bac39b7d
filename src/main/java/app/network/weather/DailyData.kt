/*
 * Extends PrimaryHolder with a daily payload of type T, null when absent.
 */
package app.network.weather

import com.google.gson.annotations.SerializedName as ConfigKey

class DailyData<T> : PrimaryHolder<T>() {

    @ConfigKey("daily")
    var daily: T? = null
        private set
}
