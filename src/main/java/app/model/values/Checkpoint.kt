/*
 * Holds a progress snapshot stamped with its creation time in epoch milliseconds, with value
 * equality and hashing over all five properties; only stage, level and score can change after
 * construction.
 */
package app.model.values

import java.util.Date
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class Checkpoint(
    val timestamp: Long = Date().time,
    val maxCount: Int = 50,
    var stage: Int = 0,
    var level: Int = 0,
    var score: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Checkpoint) return false

        if (timestamp != other.timestamp) return false
        if (maxCount != other.maxCount) return false
        if (stage != other.stage) return false
        if (level != other.level) return false
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with multiplier 31; for example, timestamp 0, maxCount 50 and zeros
        // elsewhere give 50, 1550, 48050, then 1489550. Since stage, level and score are var, the
        // hash follows their current values.
        var result = timestamp.hashCode()
        result = 31 * result + maxCount
        result = 31 * result + stage
        result = 31 * result + level
        result = 31 * result + score
        return result
    }

    override fun toString(): String {
        // Joins decoded labels with each property in declaration order.
        return StringDecoder.decode(
            byteArrayOf(),
            109
        ) + timestamp + StringDecoder.decode(
            byteArrayOf(),
            201
        ) + maxCount + StringDecoder2.decode(
            byteArrayOf(),
            197
        ) + stage + StringDecoder.decode(
            byteArrayOf(),
            227
        ) + level + StringDecoder2.decode(
            byteArrayOf(),
            123
        ) + score + StringDecoder.decode(byteArrayOf(), 224)
    }

    companion object
}
