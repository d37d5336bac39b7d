/*
 * Gson fills index and desc from same-named JSON keys; desc defaults empty.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

open class IndexedDescription {

    @SerializedName("index")
    private var index: Int = 0

    @SerializedName("desc")
    var desc: String = ""
        private set
}
