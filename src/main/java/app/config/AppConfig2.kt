/*
 * AppConfig2 holds an app id fixed at construction, plus mutable interceptor, tag prefix and
 * default tag settings. AppIdKey and AppIdValue each wrap one "appid" field mapped by Gson, and
 * base equality and hashing on that field alone, so instances with the same id act as the same map
 * key or set member.
 */
package app.config

class AppConfig2(
    val appId: String,
) {

    var interceptor: AppIdValue? = null

    var tagPrefix: String = ""

    var defaultTag: String = app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 202)


    class AppIdKey {
        /**
         * appid
         */
        @com.google.gson.annotations.SerializedName("appid")
        private var appId: String? = null

        override fun toString(): String {
            return app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 52) + appId + ")"
        }

        override fun hashCode(): Int {
            // A null id hashes to 0, which matches equals treating two null ids as equal.
            return appId?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdKey) return false

            // Only appId is compared, so two keys that both lack an id are equal.
            if (appId != other.appId) return false

            return true
        }

    }

    class AppIdValue {
        /**
         * appid
         */
        @com.google.gson.annotations.SerializedName("appid")
        var appId: String? = null
            /**
             * Outside code can read the id but not set it; Gson can still fill it reflectively.
             */
            private set

        override fun toString(): String {
            return app.util.text.codec.strings.StringDecoder2.decode(byteArrayOf(), 55) + appId + ")"
        }

        override fun hashCode(): Int {
            return appId?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdValue) return false

            if (appId != other.appId) return false

            return true
        }

    }

    fun onEvent(data: AppIdKey?) {
    }

    companion object {
        init {
            // Decoded values are not kept.
            app.util.text.codec.strings.StringDecoder2.decode(byteArrayOf(), 221)
            app.util.text.codec.strings.StringDecoder2.decode(byteArrayOf(), 242)
            app.util.text.codec.strings.StringDecoder2.decode(byteArrayOf(), 54)
        }
    }

    fun matchesAppId(requestedAppId: String): Boolean {
        // The check is an exact, case-sensitive match with no trimming, so "abc" does not match
        // "ABC" or "abc ".
        return appId == requestedAppId
    }

}
