/*
 * Carries a numeric code with a label and a description, and meets Keyed through code. Equality
 * needs all three fields to match, not just the code.
 */
package app.cache.bundle

import core.model.Keyed
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

class TaggedValue(
    override val code: Int,
    val label: String,
    val description: String
) : Keyed {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TaggedValue && code == other.code &&
            label == other.label && description == other.description
    }

    override fun hashCode(): Int {
        var result = code
        // Each field is folded in as 31 times the running result plus that field's hash, so code 1
        // becomes 31 plus the label hash before the description step.
        result = 31 * result + label.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 185) + code +
            StringDecoder2.decode(byteArrayOf(), 4) + label +
            StringDecoder.decode(byteArrayOf(), 156) + description +
            StringDecoder.decode(byteArrayOf(), 66)
    }

    class Sentinel
}
