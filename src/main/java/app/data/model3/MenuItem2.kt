/*
 * Describes one menu row by a view type, a title and a value, with equality and hashing over all
 * three fields.
 */
package app.data.model3

import app.base.adapter.entity.Keyed
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class MenuItem2(
    override val type: Int,
    val title: String,
    val value: String,
) : Keyed {

    class Placeholder

    override fun equals(other: Any?): Boolean {
        return this === other || (other is MenuItem2 &&
            type == other.type && title == other.title && value == other.value)
    }

    override fun hashCode(): Int {
        // Each field is folded in with a factor of 31, so type 1, title "a" (hash 97) and value
        // "b" (hash 98) give 31*(31*1 + 97) + 98 = 4066.
        var result = type
        result = 31 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 51) + type +
            StringDecoder.decode(byteArrayOf(), 196) + title +
            StringDecoder2.decode(byteArrayOf(), 90) + value +
            StringDecoder2.decode(byteArrayOf(), 63)
    }
}
