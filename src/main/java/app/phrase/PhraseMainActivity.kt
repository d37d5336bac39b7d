/*
 * Hosts a single page at the /phrase/main route: after router injection and status bar colouring,
 * it resolves a fragment through the router and makes it the activity's content.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.common.lib.R
import com.mc.cpyr.common.util.bar.StatusBarUtil
import app.host.activity.AdHostActivity
import app.util.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/phrase/main")
class PhraseMainActivity : AdHostActivity() {
    override fun onCreate() {
        // Injection runs first so router-supplied fields are set before the rest of setup.
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar))
        // The fragment behind the encoded route becomes the whole page content
        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 1)).navigation()
                as Fragment
        // Replace clears the content container before adding, leaving only this fragment, tagged
        // by its simple class name.
        supportFragmentManager.beginTransaction().replace(
            android.R.id.content, fragment,
            fragment.javaClass.simpleName
            ).commit()
    }
}
