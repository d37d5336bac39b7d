/*
 * Wraps a result as an Int status, optional message and optional data; companion factories produce
 * success instances (status 0, data set) or failure instances (status 1, data null).
 */
package app.data.model

/**
 * A generic class that holds a value together with a status code and an optional message.
 */
class Resource<T> constructor(var status: Int, var message: String? = null, var data: T? = null) {

    companion object {
        private val STATUS_OK: Int = 0
        private val STATUS_FAILED: Int = 1

        fun getStatusOk(): Int = STATUS_OK

        fun getStatusFailed(): Int = STATUS_FAILED

        /**
         * Callers may pass any status here, but only 0 later reads as success.
         */
        fun <T> createWithStatus(status: Int = getStatusFailed(), message: String? = oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 26)): Resource<T> {
            return Resource(status, message)
        }

        fun <T> error(msg: String?): Resource<T> = createWithStatus(message = msg)

        fun <T> success(data: T): Resource<T> = createSuccess(data)

        fun <T> createSuccess(data: T): Resource<T> {
            return Resource(getStatusOk(), oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 238), data)
        }
    }

    /**
     * Any status other than 0 counts as failure, not just 1.
     */
    fun isSuccess(): Boolean = status == STATUS_OK

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Type arguments are erased at runtime, so only the stored values are compared, whatever T
        // each side was declared with.
        if (other !is Resource<*>) return false

        if (this.status != other.status) return false
        if (this.message != other.message) return false
        if (this.data != other.data) return false

        return true
    }

    /**
     * Null message or data hash as 0 through Kotlin's nullable hashCode; for status 1 with both
     * null the result is 31*31 = 961.
     */
    override fun hashCode(): Int {
        var result = status
        result = 31 * result + message.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * Prints status, message and data between helper-supplied labels, closing with a parenthesis.
     */
    override fun toString(): String {
        return oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 255) + status +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 54) + message +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 214) + data + ')'
    }
}
