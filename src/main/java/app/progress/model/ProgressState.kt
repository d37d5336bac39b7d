/*
 * A mutable progress record whose toString prints current, total and level between decoded labels,
 * ending with a bracket, and leaves out timestamp.
 */
package app.progress.model

import app.util.text.codec.strings.StringDecoder2

class ProgressState {
    var current = 0
    var total = 0
    var level = 0
    var timestamp = 0L

    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 53) + current + StringDecoder2.decode(byteArrayOf(), 158) + total + StringDecoder2.decode(byteArrayOf(), 25) + level + "]"
    }
}
