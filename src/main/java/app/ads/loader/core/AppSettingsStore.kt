/*
 * A single tagged logger. Its tag is decoded at initialization, and instance and AD_LOG both
 * return the same object.
 */
package app.ads.loader.core

import app.logging2.TaggedLogger
import app.util.text.codec.strings.StringDecoder2

object AppSettingsStore : TaggedLogger() {
    override val tag: String = StringDecoder2.decode(byteArrayOf(), 202)
    val instance: AppSettingsStore get() = this
    val AD_LOG: AppSettingsStore get() = this
}
