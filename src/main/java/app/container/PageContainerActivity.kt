/*
 * Hosts one fragment inside an activity and decides which fragment that is. readState looks first
 * in the shared value store under the FRAGMENT key, then in this activity's manifest meta-data,
 * where the key names a class that is built through its public no-arg constructor; it reports
 * success only when a fragment was found. Back presses from the toolbar and from the system both
 * go through handleBack, which pops the fragment back stack or finishes the activity.
 */
package app.container

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.lib.core.R
import com.base.app.lib.core.page.PageActivity
import com.base.app.lib.core.store.ValueStoreHolder
import app.logging.LogManager

/**
 * 单Fragment容器
 */
@Route(path = "/base/page/container")
open class PageContainerActivity : PageActivity() {

    companion object {
        /**
         * The same key is used for the value store entry and for the manifest meta-data name.
         */
        private const val FRAGMENT = "Contain:Fragment"

        @JvmStatic
        fun handleBack(activity: PageContainerActivity) {
            activity.popBackStackOrFinish()
        }
    }

    /**
     * Defaults to the window's content view; it must be changed before onCreate's transaction runs
     * to place the fragment elsewhere.
     */
    var containerId: Int = android.R.id.content

    var currentFragment: Fragment? = null

    override fun readState(): Boolean {
        loadContainedFragment()
        return currentFragment != null
    }

    /**
     * Pops one entry when any exist; with a count of 0 the activity finishes instead.
     */
    fun popBackStackOrFinish() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { handleBack(this) }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack(this@PageContainerActivity)
            }
        })

        // When checkState is false, onInvalidState is called and no fragment transaction is made.
        if (!checkState()) {
            onInvalidState()
        } else {
            currentFragment?.let {
                // The fragment is tagged with its fully qualified class name.
                supportFragmentManager.beginTransaction().replace(containerId, it, it::class.java.name)
                    .commit()
            }
        }
    }

    /**
     * load contained fragment
     */
    fun loadContainedFragment() {
        val valueStoreHolder = ValueStoreHolder
        valueStoreHolder.getStore()

        // The safe cast gives null both when nothing is stored and when the stored value is not a
        // Fragment, and either case falls through to the meta-data lookup.
        currentFragment = valueStoreHolder.getStore().get(FRAGMENT) as? Fragment

        if (currentFragment == null) {
            val start = System.currentTimeMillis()
            // Any failure along the way becomes null rather than an exception: a missing activity,
            // no meta-data entry, an unknown class, no public no-arg constructor, or a class that
            // is not a Fragment.
            currentFragment = try {
                packageManager.getActivityInfo(
                    ComponentName(this, javaClass),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }?.metaData?.getString(FRAGMENT)?.let {
                try {
                    Class.forName(it).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            // The elapsed time is logged even when no fragment could be created.
            LogManager.obtainLogger("timeUsage").info(
                "[CreateFragment] cost: " + (System.currentTimeMillis() - start) + ""
            )
        }
    }

    override fun initViews() {}
}
