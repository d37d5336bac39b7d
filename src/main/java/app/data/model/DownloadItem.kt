/*
 * Mutable value holder for one download entry: twelve constructor properties with defaults, plus
 * equals and hashCode over all of them and a toString over a subset. Because every property is a
 * var and feeds hashCode, changing one while the item is a HashSet element or HashMap key leaves
 * it unfindable there.
 */
package app.data.model

import android.net.Uri
import app.model.parcel.ParcelRecord

/**
 * Every property defaults to zero or empty except flags, which starts at -1; source and uri are
 * the only nullable fields.
 */
class DownloadItem(var name: String = "", var type : Int = 0, var state: Int = 0,
                   var path: String = "", var mimeType: String = "",
                   var size: Long = 0, var duration: Long = 0, var title: String = "",
                   var source: ParcelRecord? = null, var flags : Int = -1,
                   var uri: Uri? = null, var author: String = "") {
    /**
     * Two distinct instances are equal only when all twelve properties match, checked in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadItem) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (state != other.state) return false
        if (path != other.path) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false
        if (duration != other.duration) return false
        if (title != other.title) return false
        if (source != other.source) return false
        if (flags != other.flags) return false
        if (uri != other.uri) return false
        if (author != other.author) return false

        return true
    }

    /**
     * Folds the same twelve fields as equals with the multiply-by-31 step, a null source or uri
     * adding 0, so equal items always hash equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type
        result = 31 * result + state
        result = 31 * result + path.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + flags
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        return result
    }

    /**
     * Labels come from helper calls; size, source, flags, uri and author are left out of the text.
     */
    override fun toString(): String {
        return oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 74) + name +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 235) + type +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 125) + state +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 170) + path +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 183) + mimeType +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(byteArrayOf(), 18) + duration +
                oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(byteArrayOf(), 45) + title
    }
}
