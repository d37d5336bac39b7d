/*
 * Singleton logger whose tag is produced by StringDecoder at initialization.
 */
package app.ads.core.common.image

import app.logging2.TaggedLogger
import app.util.text.codec.strings.StringDecoder

object NamedImageLoader : TaggedLogger() {
    override val tag = StringDecoder.decode(byteArrayOf(), 194);
}
