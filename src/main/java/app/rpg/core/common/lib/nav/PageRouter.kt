/*
 * Builds an ARouter request for path and navigates from context; an unknown path is left for
 * ARouter to handle.
 */
package app.rpg.core.common.lib.nav

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a page by its route path. */
object PageRouter {
    fun open(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
