/*
 * Pairs a key with two optional view factories; ref is declared in the body, so it is left out of
 * the generated equals and hashCode, and the custom toString skips it too.
 */
package app.widget.data

import app.ads.core.common.nativead.modal.ModalController
import app.ads.core.common.nativead.view.NativeViewFactory
import app.util.text.codec.strings.StringDecoder

data class WidgetEntry(
    val key: String,
    val first: NativeViewFactory?,
    val second: NativeViewFactory?
) {
    public var ref: ModalController? = null

    override fun toString(): String {
        // Decoded fragments are joined with key, first and second, then a closing parenthesis.
        return StringDecoder.decode(byteArrayOf(), 90) +
                key +
                StringDecoder.decode(byteArrayOf(), 25) +
                first +
                StringDecoder.decode(byteArrayOf(), 182) +
                second +
                ")"
    }
}
