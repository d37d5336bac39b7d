/*
 * Holds four nullable paging fields and extends Stamp. It gives the fields value equality, a
 * matching hash and a readable string form.
 */
package app.feature.home.model

import app.store.json.Stamp
import app.util.text.codec.strings.StringDecoder as StringCipher
import app.util.text.codec.strings.StringDecoder

class PagingParams(
    var page: Int? = null,
    var pageSize: Int? = null,
    var offset: Int? = null,
    var total: Int? = null
) : Stamp() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the four paging fields are compared, and anything held by Stamp is ignored. Two
        // null fields count as equal.
        if (other !is PagingParams) return false
        return page == other.page &&
                pageSize == other.pageSize &&
                offset == other.offset &&
                total == other.total
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and the 31 multiplier mixes the fields by position. For example,
        // page=1 with the others null gives ((1*31)*31)*31 = 29791.
        var result = page?.hashCode() ?: 0
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + (offset?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null field prints as the text null, because Kotlin string concatenation converts each
        // value to text.
        return StringDecoder.decode(byteArrayOf(), 219) + page +
                StringCipher.decode(byteArrayOf(), 149) + pageSize +
                StringCipher.decode(byteArrayOf(), 0) + offset +
                StringCipher.decode(byteArrayOf(), 18) + total +
                StringDecoder.decode(byteArrayOf(), 85)
    }


}
