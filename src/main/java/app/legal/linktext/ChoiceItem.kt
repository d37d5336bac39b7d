/*
 * Holds one selectable option as an immutable value with an id, display text, a key and a log key.
 * Equality and hashing both use all four fields, so items built from the same values act as one in
 * sets and maps.
 */
package app.legal.linktext

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class ChoiceItem(
    val id: Int,
    val text: String,
    val key: String,
    val selectLogKey: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)return true
        return (other is ChoiceItem) && this.id == other.id && this.text == other.text &&
                this.key == other.key && this.selectLogKey == other.selectLogKey
    }

    /**
     * Fields are folded in declaration order with multiplier 31; an id of 2 starts at 2, then
     * becomes 62 plus the text hash.
     */
    override fun hashCode(): Int {
        var result = this.id
        result = 31 * result + this.text.hashCode()
        result = 31 * result + this.key.hashCode()
        result = 31 * result + this.selectLogKey.hashCode()
        return result
    }

    override fun toString() = StringDecoder.decode(byteArrayOf(), 250) + id + ByteStringDecoder.decode(byteArrayOf(), 189) + text + StringDecoder.decode(byteArrayOf(), 153) + key + StringDecoder.decode(byteArrayOf(), 79) + selectLogKey + StringDecoder.decode(
        byteArrayOf(),
        46
    )
}
