/*
 * Base for Gson models carrying a date string, empty when absent.
 */
package app.network.weather

import com.google.gson.annotations.SerializedName as ConfigKey

open class DateBase {

    @ConfigKey("date")
    var date: String = ""
        private set
}
