/*
 * Gson-mapped envelope for server replies carrying a single object payload; callers check isOk, or
 * its alias isSuccess, which pass only for code 200, before reading data.
 */
package app.api.model

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.google.gson.annotations.SerializedName as JsonField

open class ApiResponse<T> {

    /**
     * 业务正确/错误码
     */
    @JsonField("code") var code: Int = 0

    /**
     * 返回数据
     */
    @JsonField("data") var data: T? = null

    /**
     * 错误信息
     */
    @JsonField("message") var message: String = ""

    fun hasData(): Boolean = data != null

    fun isOk(): Boolean = code == 200

    fun isSuccess(): Boolean = isOk()

    /**
     * Builds a debug string by joining decoded labels with the code, message and data fields.
     */
    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 215) + code + StringDecoder.decode(
            byteArrayOf(), 92
        ) + message + StringDecoder.decode(byteArrayOf(), 222
        ) + data + ")"
    }

    /** The server's message, or null when it sent none. */
    val msg: String? get() = message.ifEmpty { null }
}
