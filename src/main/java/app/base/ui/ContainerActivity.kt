/*
 * Hosts one fragment that ARouter builds from a route path carried in the launching intent.
 * onCreate runs the two subclass hooks first, then adds the fragment only on a fresh start. After
 * recreation, the fragment manager restores the fragment that was already added.
 */
package app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shows one routed page: the fragment built from the route path that the activity is given, in
 * [getContainerId]. The path comes under the key that app.rpg.common's navigate helpers write.
 */
abstract class ContainerActivity : AppCompatActivity() {
    open fun getContainerId(): Int = android.R.id.content

    open fun setupWindow(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        initView(savedInstanceState)
        // Skipped when restoring, because a second replace would rebuild the page and drop its
        // restored state.
        if (savedInstanceState == null) {
            showRoutedFragment()
        }
    }

    private fun showRoutedFragment() {
        // Checks the keys in list order and uses the first extra that is present. When none is
        // present, the activity stays empty.
        val path = routePathKeys.firstNotNullOfOrNull { intent.getStringExtra(it) } ?: return
        // All intent extras are passed to the route, so the fragment gets the same arguments. A
        // route that yields no Fragment is ignored.
        val fragment = ARouter.getInstance().build(path).with(intent.extras).navigation(this) as? Fragment ?: return
        // The path doubles as the fragment tag, so findFragmentByTag(path) finds this fragment
        // later.
        supportFragmentManager.beginTransaction().replace(getContainerId(), fragment, path).commit()
    }

    companion object {
        /** The keys of navigate(), navigateFromActivity() and navigateFromFragment(), in that order. */
        val routePathKeys = listOf(
            StringDecoder2.decode(byteArrayOf(), 113),
            StringDecoder.decode(byteArrayOf(), 91),
            StringDecoder.decode(byteArrayOf(), 176)
        )
    }
}
