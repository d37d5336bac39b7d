/*
 * Hosts a web page screen routed at /pipe/page/web. onCreate reads navigation parameters from the
 * shared ValueStoreHolder store and finishes at once unless they are a NavigationParams. It then
 * applies them to this activity, stores them again under another key, builds two fragments through
 * ARouter and places them in two containers whose ids come from AppSettingsStore. Activity results
 * are passed to a lazily created WebPageController view model.
 */
package web.page

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.host.BaseFragment
import app.host.HostActivity
import com.base.app.lib.core.store.ValueStoreHolder
import app.video.router.AppSettingsStore
import app.video.router.ViewIds
import app.web.client.WebNavigator.NavigationParams
import app.web.client.WebPageController
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/pipe/page/web")
class WebPageActivity : HostActivity() {
    override fun initContentView() {
        setContentView(ViewIds.webPage)
    }

    /**
     * These public fields have no accessors, and nothing in this class reads or writes them
     * itself.
     */
    @JvmField
    var url: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var referer: String? = null
    @JvmField
    var loaded: Boolean = false
    @JvmField
    var extraData: String? = null

    init {
        StringDecoder2.decode(byteArrayOf(), 12)
    }

    /**
     * Created on first access through getViewModel(). NewInstanceFactory needs WebPageController
     * to have a no-argument constructor, and the provider returns the same instance across
     * configuration changes.
     */
    @JvmField
    val viewModelLazy: Lazy<WebPageController> = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebPageController::class.java)
    }

    /**
     * Read once when the activity object is built, so later changes in AppSettingsStore do not
     * reach this instance.
     */
    @JvmField
    val firstContainerId = AppSettingsStore.firstContainerId

    @JvmField
    val secondContainerId = AppSettingsStore.secondContainerId

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first. Then the same codes and the possibly null data
        // go to the view model.
        getViewModel().handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ValueStoreHolder.getStore()
        val storeValue = ValueStoreHolder.getStore()
            .get(StringDecoder2.decode(byteArrayOf(), 105))
        // A missing entry comes back as null and also fails this check, so the activity closes
        // before any fragment is added.
        if (storeValue !is NavigationParams) {
            finish()
            return
        }
        storeValue.applyToBundle(this)
        // The same params object is also put into the shared store under a second key.
        ValueStoreHolder.getStore().put(StringDecoder.decode(byteArrayOf(), 203), storeValue)
        // The cast throws if the route yields null or anything that is not a BaseFragment.
        val firstFragment2 = ARouter.getInstance().build(StringDecoder2.decode(byteArrayOf(), 14))
            .navigation() as BaseFragment
        val secondFragment2 = ARouter.getInstance().build(StringDecoder2.decode(byteArrayOf(), 173))
            .navigation() as BaseFragment
        showFragment(firstFragment2, firstContainerId)
        showFragment(secondFragment2, secondContainerId)

    }

    fun getViewModel(): WebPageController {
        return viewModelLazy.value
    }

    /**
     * replace removes any fragment already in that container. commit() runs later and throws if
     * the activity state has already been saved.
     */
    fun showFragment(fragment: BaseFragment, containerId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }


}
