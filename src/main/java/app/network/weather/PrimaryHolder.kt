/*
 * Base model mapping a private primary string that defaults to empty.
 */
package app.network.weather

import com.google.gson.annotations.SerializedName as ConfigKey

open class PrimaryHolder<T> {

    @ConfigKey("primary")
    private var primary: String = ""
}
