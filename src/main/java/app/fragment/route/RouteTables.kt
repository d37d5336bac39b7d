package app.fragment.route

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.alibaba.android.arouter.utils.PackageUtils

/**
 * Starts ARouter with the route tables that arouter-compiler generated for this app. ARouter
 * finds its tables by scanning the app's dex files or, for an unchanged install, from its own
 * cache of their class names; the app has no dex files here, so the names go into that cache.
 */
object RouteTables {
    /** This app's tables and arouter-api's own (its interceptor and autowired services). */
    private val MODULES = listOf("app", "arouterapi")

    fun init(app: Application) {
        val names = listOf(Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS)
            .flatMap { kind -> MODULES.map { Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + kind + Consts.SEPARATOR + it } }
            .filter { runCatching { Class.forName(it) }.isSuccess }
            .toSet()
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, names).commit()
        if (PackageUtils.isNewVersion(app)) {
            PackageUtils.updateVersion(app)
        }
        ARouter.init(app)
    }
}
