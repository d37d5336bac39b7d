/*
 * Describes one level band with a min and max level, start and end conditions, a title, and
 * ordered checkpoint and reward lists. Equality and hashing use all seven properties, so they
 * depend on the equals and hashCode of HistoryItem and of each list element.
 */
package app.model.values

import app.data.model2.HistoryItem
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * The constructor accepts any minLevel and maxLevel pair without checking their order.
 */
class LevelConfig(
    val minLevel: Int,
    val maxLevel: Int,
    val startCondition: HistoryItem,
    val endCondition: HistoryItem,
    val title: String,
    val checkpoints: List<Setting>,
    val rewards: List<Item>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelConfig) return false

        if (minLevel != other.minLevel) return false
        if (maxLevel != other.maxLevel) return false
        if (startCondition != other.startCondition) return false
        if (endCondition != other.endCondition) return false
        if (title != other.title) return false
        // List equality is ordered, so the same checkpoints in a different order make two configs
        // unequal.
        if (checkpoints != other.checkpoints) return false
        if (rewards != other.rewards) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from minLevel and folds in each property with multiplier 31; for example,
        // minLevel 1 and maxLevel 3 give 34 before the condition hashes are added.
        var result = minLevel
        result = 31 * result + maxLevel
        result = 31 * result + startCondition.hashCode()
        result = 31 * result + endCondition.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + checkpoints.hashCode()
        result = 31 * result + rewards.hashCode()
        return result
    }

    override fun toString(): String {
        // Each decoded label is followed by a property, and conditions and lists appear through
        // their own toString.
        return StringDecoder.decode(
            byteArrayOf(),
            217
        ) + minLevel + StringDecoder.decode(
            byteArrayOf(),
            16
        ) + maxLevel + StringDecoder.decode(
            byteArrayOf(),
            66
        ) + startCondition + StringDecoder2.decode(
            byteArrayOf(),
            237
        ) + endCondition + StringDecoder2.decode(
            byteArrayOf(),
            236
        ) + title + StringDecoder2.decode(
            byteArrayOf(),
            45
        ) + checkpoints + StringDecoder.decode(
            byteArrayOf(),
            64
        ) + rewards + StringDecoder2.decode(
            byteArrayOf(),
            79
        )
    }


}
