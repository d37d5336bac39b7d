/*
 * Holds an award amount and an enabled flag on top of Stamp, with value equality over just those
 * two fields.
 */
package app.reward.quota

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.store.json.Stamp

class AwardQuota(
    var amount: Int = 50,
    val enabled: Boolean = true
) :
    Stamp() {
    // Restores the default amount after the base state is reset
    override fun refresh() {
        super.refresh()
        // Resets only amount, to the same 50 the constructor defaults to; enabled keeps its value.
        amount = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardQuota) return false

        // Base Stamp state is not compared, so quotas with the same amount and flag are equal
        // whatever their stamp.
        return amount == other.amount && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = amount
        // Combines the same two fields as equals; amount 50 with enabled true gives 31*50+1 =
        // 1551.
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 88) + amount +
                StringDecoder.decode(byteArrayOf(), 121) + enabled +
                StringDecoder2.decode(byteArrayOf(-46), 251)
    }
}
