/*
 * Turns a JSON string into URL-safe Base64 text.
 */
package app.video.money

import android.util.Base64

/**
 * Wraps a request's JSON for the video-money server. The first commit has neither the cipher nor
 * its key, so the JSON travels Base64-encoded (URL-safe, no padding), which the server stand-in reads.
 */
object AdSlot2 {
    /**
     * Encodes the UTF-8 bytes with no padding and no line breaks, so "{}" becomes "e30".
     */
    fun encrypt(json: String): String =
        Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
