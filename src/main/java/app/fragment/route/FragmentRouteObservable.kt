package app.fragment.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import lib.net.core.call.Call

/** The fragment that ARouter has at [path], or null when nothing is routed there. */
class FragmentRouteObservable(private val path: String) : Call<Fragment> {
    override fun get(): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment
}
