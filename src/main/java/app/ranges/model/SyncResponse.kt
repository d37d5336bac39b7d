/*
 * Models a sync reply with a start value, a count and a list of ListingItem entries, parsed from
 * JSON through the companion's fromJson.
 */
package app.ranges.model

import app.util2.GsonUtil
import com.google.gson.annotations.SerializedName
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class SyncResponse(
    @SerializedName("aos") val start: Int = 0,
    @SerializedName("acs") val count: Int = 0,
    @SerializedName("data") val data: List<ListingItem>? = null,
) {
    /**
     * Printing data uses the list's own toString, which calls ListingItem.toString on each entry.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 40) + start +
            StringDecoder2.decode(byteArrayOf(), 173) + count +
            StringDecoder2.decode(byteArrayOf(), 40) + data +
            StringDecoder2.decode(byteArrayOf(), 173)

    companion object {
        // Hands parsing to GsonUtil.fromJson2 with this class as target; the result is nullable,
        // so callers must check it.
        fun fromJson(json: String): SyncResponse? =
            GsonUtil.fromJson2(json, SyncResponse::class.java)
    }
}
