/*
 * Holds an ordered list of key/value slots. Both the bundle and each slot compare and hash by
 * content, not identity. A slot matches on its nullable key and value, and a bundle hands equality
 * and hashing to its list.
 */
package app.cache.bundle

import app.store.json.Stamp
import java.util.ArrayList
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class EntryBundle(val entries: ArrayList<Slot>) : Stamp() {

    override fun refresh() {
        super.refresh()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // List equality depends on order, so the same slots in a different order are not equal.
        return other is EntryBundle && entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 92) + entries + StringDecoder2.decode(byteArrayOf(), 146)
    }

    class Slot(val key: Long?, var value: Long?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Slot && key == other.key && value == other.value
        }

        override fun hashCode(): Int {
            var result = key?.hashCode() ?: 0
            // Example: key 2 and value 5 give 31*2+5 = 67, and a null field counts as 0.
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 231) + key +
                StringDecoder2.decode(byteArrayOf(), 91) + value +
                StringDecoder2.decode(byteArrayOf(), 84)
        }
    }
}
