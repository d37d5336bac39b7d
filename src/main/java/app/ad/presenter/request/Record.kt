/*
 * Holds one record as three strings and defines equality, hashing and text form field by field
 * over name, type and value.
 */
package app.ad.presenter.request

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

data class Record(val name: String, val type: String, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Record) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with multiplier 31 in name, type, value order, so records
        // that are equal always hash alike.
        return (name.hashCode() * 31 + type.hashCode()) * 31 + value.hashCode()
    }

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 240) + name +
            ByteStringDecoder.decode(byteArrayOf(), 143) + type +
            StringDecoder.decode(byteArrayOf(), 91) + value + ")"
    }
}
