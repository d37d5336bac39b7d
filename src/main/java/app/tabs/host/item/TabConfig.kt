/*
 * Holds shared, mutable tab settings in one singleton: gravity starts as fill, and only this
 * object can reassign it.
 */
package app.tabs.host.item

import app.util.text.codec.strings.StringDecoder
import app.res.ids3.ColorIds
import com.google.android.material.tabs.TabLayout

object TabConfig {

    var tabGravity = TabLayout.GRAVITY_FILL
        private set

    var defaultTab: Int = ColorIds.primaryColor

    var textSize: Float = 14f

    init {
        StringDecoder.decode(byteArrayOf(), 81)
    }
}
