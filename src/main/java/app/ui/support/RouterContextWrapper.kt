/*
 * Context wrapper exposing the ARouter singleton as a router property, fetched at construction.
 */
package app.ui.support

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

class RouterContextWrapper(base: Context) : ContextWrapper(base) {
    val router: ARouter = ARouter.getInstance()
}
