/*
 * Builds the menu entries for the primary and secondary tabs as a new list on each call. Each
 * MenuItem2 gets two decoded strings and a drawable id. Entries are added only while
 * AppManager.isAgreed() returns false, so once it returns true both builders give empty lists.
 */
package app.feed.menu

import app.base.viewmodel.BaseViewModel
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.launch.AppManager
import app.menu.model.MenuItem2
import app.ui.ids2.DrawableIds
import o0oOoo00.oO0o0o0.oOooOO0o

/**
 * 菜单数据提供者
 */
class MenuItemProvider : BaseViewModel() {

    init {
        StringDecoder.decode(byteArrayOf(), 150)
        oOooOO0o<Any>()
    }

    /** 构建主标签菜单项 */
    fun buildPrimaryItems(): List<MenuItem2> {
        val items = mutableListOf<MenuItem2>()
        // If agreed, this returns an empty list; otherwise it returns exactly two entries in this
        // fixed order.
        if (!AppManager.isAgreed()) {
            items.add(MenuItem2(StringDecoder2.decode(byteArrayOf(), 172), StringDecoder2.decode(byteArrayOf(), 161), DrawableIds.outlineDrawable))

            items.add(MenuItem2(StringDecoder2.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 183), DrawableIds.roundedDrawable))
        }
        return items
    }

    /** 构建子标签菜单项 */
    fun buildSecondaryItems(): List<MenuItem2> {
        val items = mutableListOf<MenuItem2>()

        // This uses the same gate as the primary list, but yields three entries in fixed order.
        if (!AppManager.isAgreed()) {
            items.add(MenuItem2(StringDecoder2.decode(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 91), DrawableIds.cardDrawable))

            items.add(MenuItem2(StringDecoder2.decode(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 250), DrawableIds.iconDrawable))

            items.add(MenuItem2(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 195), DrawableIds.buttonDrawable))
        }
        return items
    }
}
