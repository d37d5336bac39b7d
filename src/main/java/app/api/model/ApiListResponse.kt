/*
 * Gson-mapped envelope for server replies carrying a list payload; isOk accepts only code 200, and
 * hasData separates a missing list from an empty one, which still counts as data.
 */
package app.api.model

import app.util.text.codec.strings.StringDecoder2
import com.google.gson.annotations.SerializedName as JsonField

open class ApiListResponse<T> {
    @JsonField("code") var code: Int = 0
    @JsonField("data") var data: List<T>? = null
    @JsonField("message") var message: String = ""

    fun hasData(): Boolean = data != null

    fun isOk() : Boolean = code == 200 // 业务成功, 业务错误码(code)


    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 200) + code +
                StringDecoder2.decode(byteArrayOf(), 192) + message +
                StringDecoder2.decode(byteArrayOf(), 54) + data + ")"
    }
}
