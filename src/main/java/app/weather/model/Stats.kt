/*
 * Holds avg, min and max of one type T, read by Gson from the matching JSON keys; each stays null
 * when absent.
 */
package app.weather.model

import app.network.weather.DateBase
import com.google.gson.annotations.SerializedName

open class Stats<T> : DateBase() {
    @SerializedName("avg")
    var avg: T? = null
        private set

    @SerializedName("min")
    var min: T? = null
        private set

    @SerializedName("max")
    var max: T? = null
        private set

}
