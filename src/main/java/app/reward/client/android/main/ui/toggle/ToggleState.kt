/*
 * Holds a toggle row's mutable on/off flag.
 */
package app.reward.client.android.main.ui.toggle

import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

data class ToggleState(
    var enabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleState) return false
        return this.enabled == other.enabled
    }

    /**
     * Equality and hash use only enabled, so true always hashes to 1 and false to 0.
     */
    override fun hashCode(): Int = if (enabled) 1 else 0

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 223) + enabled +
        StringDecoder2.decode(byteArrayOf(-9), 222)
}
