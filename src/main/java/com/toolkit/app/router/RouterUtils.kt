package com.toolkit.app.router

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a routed page. */
object RouterUtils {
    fun navigate(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
