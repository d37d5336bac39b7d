package app.ads.loader.core

import app.logging2.TaggedLogger
import app.strings.codec.ByteStringDecoder.StringDecoder2

object AppSettingsStore : TaggedLogger() {
    override val tag: String = StringDecoder2.decode(byteArrayOf(), 202)
}
