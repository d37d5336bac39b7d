/*
 * Supplies a logger whose tag always reads the current, reassignable routeName.
 */
package app.media.screen

import app.logging2.TaggedLogger
import app.util.text.codec.strings.StringDecoder

object RouteKey : TaggedLogger() {
    override val tag: String
        get() = routeName

    var routeName: String = StringDecoder.decode(byteArrayOf(), 212)
}
