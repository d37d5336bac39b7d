package app.config

class AppConfig2(
    val appId: String,
) {

    var interceptor: AppIdValue? = null

    var tagPrefix: String = ""

    var defaultTag: String = app.support.strings.codec.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 202)


    class AppIdKey {
        /**
         * appid
         */
        @app.io.mapping.annotation.IoNode("appid")
        private var appId: String? = null

        override fun toString(): String {
            return app.support.strings.codec.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 52) + appId + ")"
        }

        override fun hashCode(): Int {
            return appId?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdKey) return false

            if (appId != other.appId) return false

            return true
        }

    }

    class AppIdValue {
        /**
         * appid
         */
        @app.io.mapping.annotation.IoNode("appid")
        var appId: String? = null
            private set

        override fun toString(): String {
            return app.support.strings.codec.ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 55) + appId + ")"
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
            app.support.strings.codec.ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 221)
            app.support.strings.codec.ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 242)
            app.support.strings.codec.ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 54)
        }
    }

    fun matchesAppId(requestedAppId: String): Boolean {
        return appId == requestedAppId
    }

}
