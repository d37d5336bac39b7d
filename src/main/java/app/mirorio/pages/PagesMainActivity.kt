/*
 * Shows a screen registered under an ARouter route. It tints the status bar for a white
 * background, then asks ARouter for a fragment at a path decoded at runtime and places that
 * fragment as the window's whole content.
 */
package app.mirorio.pages

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.R
import app.host.activity.AdHostActivity
import com.mc.cpyr.common.util.bar.StatusBarUtil
import app.util.text.codec.strings.StringDecoder as StringCipher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mirorio/pages/main")
class PagesMainActivity : AdHostActivity() {
    override fun onCreate() {
        StatusBarUtil.setStatusBarLight(this, ContextCompat.getColor(this, R.color.white))
        // The navigation result is cast straight to Fragment, so a route that resolves to anything
        // else throws ClassCastException.
        val fragment = ARouter.getInstance()
            .build(StringCipher.decode(byteArrayOf(), 197))
            .navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // Replacing into android.R.id.content lets the fragment fill the window without inflating
        // an activity layout.
        transaction.replace(android.R.id.content, fragment)
        transaction.commit()
    }
}
