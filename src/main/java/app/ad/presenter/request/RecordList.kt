/*
 * Wraps a list of Record values and finds records by one chosen field, with checks against two
 * fixed key strings; equality and hashing defer to the wrapped list.
 */
package app.ad.presenter.request

import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder

class RecordList(val items: List<Record>) {
    fun isKnownKey(s: String): Boolean {
        return s == StringDecoder.decode(byteArrayOf(), 75)
    }

    // Picks the field to match on: 1 = type, 2 = value, anything else = name.
    fun fieldOf(record: Record, i: Int): String {
        return when (i) {
            1 -> record.type
            2 -> record.value
            else -> record.name
        }
    }

    /**
     * Returns the first record in list order whose selected field equals s, or null when nothing
     * matches or the list is empty; with i = 2 each record's value is compared.
     */
    fun findByField(s: String, i: Int): Record? {
        return items.firstOrNull { fieldOf(it, i) == s }
    }

    fun isTypeKey(s: String): Boolean {
        return s == ByteStringDecoder.decode(byteArrayOf(), 216)
    }

    /**
     * Applies the type-key check to the record's type field only.
     */
    fun hasTypeKey(record: Record): Boolean {
        return isTypeKey(record.type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordList) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 177) + items + ")"
    }

    companion object
}
