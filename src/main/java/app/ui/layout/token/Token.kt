/*
 * Holds a key/value string pair; its companion supplies decoded prefix, suffix and separator
 * strings and three reward-state names.
 */
package app.ui.layout.token

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class Token(
    var key: String,
    val value: String
) {
    companion object Keys {
        /**
         * Decoded once, when the companion is initialized, and then reused.
         */
        val PREFIX = StringDecoder.decode(byteArrayOf(), 214)
        val SUFFIX = StringDecoder2.decode(byteArrayOf(), 90)
        val SEPARATOR = StringDecoder.decode(byteArrayOf(), 191)

        /** Keys of a step-reward cell: taken, locked until enough steps, ready to take. */
        const val stepId = "claimed"
        const val lockedId = "locked"
        const val defaultId = "available"

        /**
         * Returns "claimed", the same text as stepId.
         */
        fun claimedState() = stepId
        fun lockedState() = lockedId
        fun availableState() = defaultId
    }
}
