package app.network.model

/** An answer of the coins server: code 200 is success, [msg] says why not, [data] is the payload. */
data class ApiResult<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
