/*
 * Classifies a Throwable into a one-entry map by its type, with keys and values decoded from byte
 * arrays at call time. The first matching branch returns, and any type not listed falls through to
 * the final branch. A second helper wraps a raw JSON string the same way.
 */
package app.proxy.config

import android.net.ParseException
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

// Maps a failure to a single-entry map describing its kind.
fun errorToMap(error: Throwable): Map<String, String> {
    // Only the HTTP branch carries a number taken from the error itself, the status code from
    // code(), rendered as a string.
    if (error is HttpException) {
        return mapOf(
                StringDecoder2.decode(byteArrayOf(17, 114, -64, 117, -46, 17, -72, 110, -69, -2, -45, 74, -99, -113), 67) to error.code().toString())
    } else if (error is JsonParseException) {
        return mapOf(
                StringDecoder2.decode(byteArrayOf(-112, 63, -85, -33, -70, 87, 49, 100, 6), 231) to StringDecoder.decode(byteArrayOf(119, 21, -109, 95, -32, 21, -33, -100, 100, -29, 100, -102, 27, -99, 98, -48, -70, 117, 25, 76, 45, -31, -105, 29, 63, -39), 216))
    } else if (error is JSONException) {
        return mapOf(
                StringDecoder2.decode(byteArrayOf(-41, -121, -72, 65, -68, -62, -82, -18, -121), 198) to StringDecoder2.decode(byteArrayOf(34, -110, -57, 73, -90, 62, 71, 13, -111, 102, 28, -31, 23, 77, 95, 120, -70, 120, 115, 97, 21, 75, 36, -102, 44), 29))
    } else if (error is ParseException) {
        return mapOf(
                StringDecoder2.decode(byteArrayOf(-114, -110, -64, 36, -32, -119, -37, -81, -3), 158) to StringDecoder2.decode(byteArrayOf(11, -52, 83, 22, 94, -34, -103, -54, -113, -91, 62, 79, 20, 110, 35, -85, 43, -26, 87, 32, 68, -38, -69, -92, 75, -8, -10), 10))
    } else if (error is ConnectException) {
        return mapOf(
                StringDecoder2.decode(byteArrayOf(-74, 23, 62, -115, 126, -2, 116, 70, -80, -116, -16, 87, 85, 56, -122), 83) to StringDecoder2.decode(byteArrayOf(-13, -18, -37, 8, -62, 96, 110, -114, 107, 57, 38, -7, 74, -4, -30), 251))
    } else if (error is UnknownHostException) {
        return mapOf(
                StringDecoder2.decode(byteArrayOf(-63, 116, -118, 12, -49, -18, -108, 44, -91, 10, 71, -56, 18, -87), 37) to StringDecoder.decode(byteArrayOf(-15, -84, -116, -107, 81, -69, -93, -63, -3, 35, -111, 35, 68, -44, -105, -100, 40, 84, 22, -95, -42, 1, -122, -74, 26, -52), 57))
    } else if (error is ApiResponseException) {
        // The value is a decoded prefix with the exception's respCode appended, so different
        // response codes give different values.
        return mapOf(
                StringDecoder.decode(byteArrayOf(106, 121, 89, -78, -76, -81, -33, -72, -57, -40, -90, -23, -21), 77) to StringDecoder.decode(byteArrayOf(77, 11, -1, 19, -33, 92, 81, -127, 21, 65, 87, 70), 76) + error.respCode)
    } else {
        // Reached by every other Throwable, including other IOExceptions such as timeouts.
        return mapOf(
                StringDecoder.decode(byteArrayOf(), 253) to StringDecoder2.decode(byteArrayOf(0, 48, -91, -36, -83, -14, 116, 65, 53, -41, 14, 77, -27, 12, -42, 71, -73, 5, 11, 30, 99, -11, 74, 80, -23, 16), 99))
    }
}

/**
 * No parsing happens here; the input is stored unchanged as the value of one entry under a fixed
 * decoded key.
 */
fun parseJsonMap(json: String): Map<String, String> {
    return mapOf(
            StringDecoder.decode(byteArrayOf(-11, -107, -62, -50, -108, -95, -18, 17, -38, -46, 117, -38, -24, 64, -45, 47, -8, -65, 107, -6, -56, 22, -57, -20, 111, -31, 69, -110, 19, -71, 33, 0), 67) to json)
}
