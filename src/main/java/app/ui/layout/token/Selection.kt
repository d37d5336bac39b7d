/*
 * Pairs a Keyed index with a selected flag; toString joins decoded text pieces around both values.
 */
package app.ui.layout.token

import app.core.data.model.base.contract.Keyed
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class Selection(
    override var index: Int,
    val selected: Boolean,
) : Keyed {
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 100) +
            index +
            StringDecoder2.decode(byteArrayOf(), 4) + selected + StringDecoder2.decode(byteArrayOf(), 132)
}
