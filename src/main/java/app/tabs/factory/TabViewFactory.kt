/*
 * Supplies the view shown inside each tab of a Material TabLayout through one shared factory. The
 * creator property hands back a caller-set override when one exists, otherwise a lazily resolved
 * default that builds a BadgeView carrying the item's position and title. getInstance and
 * createInstance both return the same lazily created factory, so an override set through either is
 * seen by every caller of either.
 */
package app.tabs.factory

import android.content.Context
import android.view.View
import app.data.model.TabViewFunction
import app.tabs.host.item.TabItem
import app.util.text.codec.strings.StringDecoder
import com.google.android.material.tabs.TabLayout

class TabViewFactory {

    private var creatorOverride: TabViewFunction<Context, TabLayout.Tab, TabItem, View>? = null

    /**
     * The setter takes only a non-null creator, so once an override is set the default cannot be
     * restored through this property.
     */
    var creator: TabViewFunction<Context, TabLayout.Tab, TabItem, View>
        get() {
            return creatorOverride ?: defaultCreator
        }
        set(value) {
            creatorOverride = value
        }

    private val creatorLazy = lazy {
        TabViewCreator
    }

    val defaultCreator: TabViewFunction<Context, TabLayout.Tab, TabItem, View> by creatorLazy

    private object TabViewCreator :
        TabViewFunction<Context, TabLayout.Tab, TabItem, View> {
        override fun create(context: Context, tab: TabLayout.Tab, item: TabItem): View {
            return BadgeView(context).apply {
                mResId = item.getPosition()
                mName = item.title
            }
        }
    }

    companion object {
        private val defaultFactory = lazy {
            TabViewFactory()
        }

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 228)
        }

        fun getInstance(): TabViewFactory {
            return createInstance()
        }

        fun createInstance(): TabViewFactory {
            return defaultFactory.value
        }
    }

}
