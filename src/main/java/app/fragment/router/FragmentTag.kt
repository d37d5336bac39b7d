package app.fragment.router

import app.util.text.codec.strings.StringDecoder2
import app.logging2.TaggedLogger

/**
 * Shared TaggedLogger for this package, with its tag computed once; logger returns this same
 * object.
 */
object FragmentTag : TaggedLogger() {
    override val tag = StringDecoder2.decode(byteArrayOf(), 113)

    val logger: TaggedLogger get() = this
}
