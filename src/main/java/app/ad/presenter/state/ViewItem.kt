/*
 * Holds one display entry: nine constructor values fixed at creation, plus four mutable fields set
 * afterwards. Equality and hashing cover only the constructor values. The mutable fields can
 * therefore change without changing the hash, so an item stays findable in a hashed set or map
 * while they are updated. toString joins decoded labels with every constructor value.
 */
package app.ad.presenter.state

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.data.model.Callback
import app.util.text.codec.strings.StringDecoder

class ViewItem internal constructor(
    val id: Int,
    val title: String,
    val subtitle: String,
    val anchorView: View,
    val count: Int,
    val items: List<String>?,
    val label: String,
    val caption: String,
    val icon: Bitmap?
) {
    /**
     * Position, order, the click handler and the children callback are left out of equals and
     * hashCode.
     */
    var position: Int = 0
    var order: Int = 0
    var clickListener: View.OnClickListener? = null
    var children: Callback<ViewGroup, List<View>>? = null

    internal class Marker

    /**
     * Kotlin's != on the nullable items and icon treats two nulls as equal. anchorView is compared
     * by the View's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewItem) return false
        val viewItem = other
        if (id != viewItem.id) return false
        if (title != viewItem.title) return false
        if (subtitle != viewItem.subtitle) return false
        if (anchorView != viewItem.anchorView) return false
        if (count != viewItem.count) return false
        if (items != viewItem.items) return false
        if (label != viewItem.label) return false
        if (caption != viewItem.caption) return false
        if (icon != viewItem.icon) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field, with 0 for a null items or icon. For
     * example, id 2 gives 62 plus the title's hash after the first step.
     */
    override fun hashCode(): Int {
        var result = id
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + anchorView.hashCode()
        result = result * 31 + count
        result = result * 31 + (items?.hashCode() ?: 0)
        result = result * 31 + label.hashCode()
        result = result * 31 + caption.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each value is placed after its own decoded label, and the text ends with a closing
        // parenthesis.
        return StringDecoder.decode(byteArrayOf(), 68) + id + StringDecoder.decode(byteArrayOf(), 63) + title + StringDecoder.decode(byteArrayOf(), 216) + subtitle + StringDecoder.decode(byteArrayOf(), 38) + anchorView + StringDecoder.decode(byteArrayOf(), 230) + count + StringDecoder.decode(byteArrayOf(), 79) + items + StringDecoder.decode(byteArrayOf(), 219) + label + StringDecoder.decode(byteArrayOf(), 253) + caption + StringDecoder.decode(byteArrayOf(), 35) + icon + ")"
    }
}
