/*
 * Pairs a reward tag with an on/off switch; the tag can be read anywhere but set only inside the
 * class, while enabled stays publicly mutable.
 */
package app.cache.flags

import app.api.model.TaskReward
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class TaggedFlag(tag: TaskReward, var enabled: Boolean) {

    var tag: TaskReward = tag
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TaggedFlag && tag == other.tag && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // The tag hash is scaled by 31 and enabled adds 1 or 0, so toggling enabled changes the
        // hash.
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 223) + tag +
            StringDecoder.decode(byteArrayOf(), 221) + enabled +
            StringDecoder2.decode(byteArrayOf(), 228)
    }
}
