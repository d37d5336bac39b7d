/*
 * Groups a label, an anchor View and two lists of Views that are used together for a transition.
 * equals and hashCode are written out by hand over the same four fields, so two instances match
 * only when all four match.
 */
package app.config

import android.view.View
import app.util.text.codec.strings.StringDecoder2

data class TransitionInfo(
    val label: String,
    val anchor: View,
    val sharedViews: List<View>,
    val targetViews: List<View>
) {
    override fun toString(): String {
        return StringDecoder2.decode(byteArrayOf(), 176) + label + StringDecoder2.decode(byteArrayOf(), 115) + anchor + StringDecoder2.decode(byteArrayOf(), 252) + sharedViews + StringDecoder2.decode(byteArrayOf(), 253) + targetViews + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionInfo) return false

        if (label != other.label) return false
        // View does not override equals, so two TransitionInfo objects match only when they hold
        // the very same anchor instance.
        if (anchor != other.anchor) return false
        if (sharedViews != other.sharedViews) return false
        if (targetViews != other.targetViews) return false

        return true
    }

    /**
     * Combines the fields as result = 31 * result + field, in the same order equals checks them,
     * so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + sharedViews.hashCode()
        result = 31 * result + targetViews.hashCode()
        return result
    }
}
