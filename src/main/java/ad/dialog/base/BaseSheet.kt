/*
 * Supplies subclasses a placement id, decoded from an embedded byte array on each call.
 */
package ad.dialog.base

import app.util.text.codec.strings.StringDecoder2

abstract class BaseSheet<T> : AdDialogFragment<T>() {
    override fun getPlacementId(): String = StringDecoder2.decode(byteArrayOf(), 255)
}
