/*
 * Carries a tier's code, label, icon and level as nullable, mutable fields on a Stamp. Its
 * toString joins decoded text fragments with those four fields, in that order.
 */
package app.game.reward

import app.store.json.Stamp
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder

data class TierReward(
    var code: String?,
    var label: String?,
    var icon: String?,
    var level: Int?
) : Stamp() {

    override fun toString(): String =
        ByteStringDecoder.decode(byteArrayOf(), 173) + code +
            ByteStringDecoder.decode(byteArrayOf(), 37) + label +
            ByteStringDecoder.decode(byteArrayOf(), 57) + icon +
            SecondaryStringDecoder.decode(byteArrayOf(), 241) + level +
            SecondaryStringDecoder.decode(byteArrayOf(), 148)
}
