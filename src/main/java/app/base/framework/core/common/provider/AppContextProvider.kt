/*
 * gson() builds one Gson lazily on first use and reuses it. gsonBuilder() returns a new builder on
 * every call.
 */
package app.base.framework.core.common.provider

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The app-wide Gson. */
object AppContextProvider {
    private val gson: Gson by lazy { gsonBuilder().create() }

    fun instance(): AppContextProvider = this

    fun gson(): Gson = gson

    fun gsonBuilder(): GsonBuilder = GsonBuilder()
}
