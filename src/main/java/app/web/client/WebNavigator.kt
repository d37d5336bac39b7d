/*
 * Opens web pages through the app router and hands the page settings over in a shared value store,
 * not as route arguments. A caller builds NavigationParams, and open or resolveRoute stores it
 * under a decoded key before routing. NavigationParams can then copy its fields onto a
 * WebFragment, a WebToolBarFragment or a WebPageActivity through its apply methods.
 */
package app.web.client

import android.content.Context
import app.base.kit.core.ui.page.RoutedPage
import app.ui.support.RouterContextWrapper
import com.base.app.lib.core.store.ValueStoreHolder
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import web.page.WebPageActivity

/**
 * 外部跳转网页工具类
 */
object WebNavigator {

    /**
     * 打开网页参数
     *
     * 可在根据需求在此类中添加修改参数
     */
    class NavigationParams(
        // 打开网页地址
        var url: String,
        // 页面标题
        var title: String = "",
        var referer: String = "",
        var extra: String = "",
        var hidden: Boolean = false
    ) {
        /**
         * Value equality over all five fields, matching hashCode, so equal params hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationParams) return false

            if (url != other.url) return false
            if (title != other.title) return false
            if (referer != other.referer) return false
            if (extra != other.extra) return false
            return hidden == other.hidden
        }

        /**
         * Each step multiplies the running result by 31 and adds the next field's hash, with
         * hidden counting as 1 or 0. With empty title, referer and extra (hash 0) and hidden
         * false, the result is url.hashCode() * 923521 (31^4), wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + referer.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + if (hidden) 1 else 0
            return result
        }

        /**
         * Joins decoded label pieces with the field values in declaration order.
         */
        override fun toString(): String = StringDecoder2.decode(byteArrayOf(), 49) + url +
                StringDecoder.decode(byteArrayOf(), 233) + title +
                StringDecoder2.decode(byteArrayOf(), 236) + referer +
                StringDecoder2.decode(byteArrayOf(), 143) + extra +
                StringDecoder2.decode(byteArrayOf(), 148) + hidden +
                StringDecoder.decode(byteArrayOf(), 22)

        /**
         * Title is not copied here; only applyToToolbar sets it.
         */
        fun applyToWebFragment(fragment: WebFragment) {
            fragment.url = url
            fragment.extra = extra
            fragment.referer = referer
            fragment.hidden = hidden
        }

        fun applyToToolbar(fragment: WebToolBarFragment) {
            fragment.title = title
        }

        /**
         * Copies every field onto the activity, with hidden stored into loaded.
         */
        fun applyToBundle(c: WebPageActivity) {
            c.url = url
            c.title = title
            c.extraData = extra
            c.referer = referer
            c.loaded = hidden
        }
    }

    init {
        StringDecoder2.decode(byteArrayOf(), 252)
        StringDecoder.decode(byteArrayOf(), 1)
    }

    /**
     * With a context, routing goes through a RouterContextWrapper and navigates from its base
     * context. Without one, the global router navigates with no context. The two branches decode
     * their route paths separately.
     */
    @JvmStatic
    fun open(context: Context?, params: NavigationParams) {
        // The store is written before navigating, so the entry exists when the route runs.
        ValueStoreHolder.getStore().put(
            StringDecoder2.decode(byteArrayOf(), 105),
            params
        ) // 传递参数给路由目标
        if (context != null) {
            val routerC = RouterContextWrapper(context)
            routerC.router.build(StringDecoder2.decode(byteArrayOf(), 49)).navigation(routerC.baseContext)
        } else {
            AppRouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 28)).navigation()
        }
    }

    /**
     * Uses the same store hand-off, but returns the page object that the router builds for the
     * route instead of starting it. The cast throws if the router returns null or a type other
     * than RoutedPage.
     */
    @JvmStatic
    fun resolveRoute(context: Context?, params: NavigationParams): RoutedPage {
        ValueStoreHolder.getStore().put(
            StringDecoder.decode(byteArrayOf(), 131),
            params
        ) // 传递参数给路由目标
        return AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 88)).navigation() as RoutedPage
    }
}
