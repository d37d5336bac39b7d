/*
 * Holds one listing entry that Gson reads from single-letter JSON keys; every parameter has a
 * default, so absent keys keep -1, null or 0.
 */
package app.ranges.model

import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class ListingItem(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val amount: Int = 0,
    @SerializedName("v") private val value: Int = 0,
) {
    /**
     * Joins the four fields between strings that StringDecoder and StringDecoder2 produce at run
     * time, so the text depends on those decoders.
     */
    override fun toString(): String =
        StringDecoder2.decode(byteArrayOf(), 87) + type +
            StringDecoder2.decode(byteArrayOf(), 207) + name +
            StringDecoder.decode(byteArrayOf(), 11) + amount +
            StringDecoder2.decode(byteArrayOf(), 180) + value +
            StringDecoder2.decode(byteArrayOf(), 153)
}
