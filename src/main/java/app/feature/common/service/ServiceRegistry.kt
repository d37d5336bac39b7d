package app.feature.common.service

import com.alibaba.android.arouter.launcher.ARouter

/** Finds a service (an ARouter provider) by its route path; null when no service is routed there. */
object ServiceRegistry {
    fun find(path: String): Any? =
        if (path.startsWith("/")) ARouter.getInstance().build(path).navigation() else null
}
