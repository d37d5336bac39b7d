/*
 * Activity routed at "/lottery/main". On creation it injects ARouter arguments and sets the status
 * bar color. It then resolves a fragment through ARouter navigation and uses it to replace the
 * window's content view.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.lib.core.page.PageActivity
import app.util.text.codec.strings.StringDecoder
import com.ui.theme.R
import com.mc.cpyr.common.util.bar.StatusBarUtil

@Route(path = "/lottery/main")
class LotteryActivity : PageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.status_bar_color)
        )
        showMainFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initViews() {}

    fun showMainFragment() {
        // Navigation must return a Fragment; the unchecked cast throws otherwise.
        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 148))
            .navigation() as Fragment
        // Replacing rather than adding means repeated calls leave only the newest fragment, which
        // uses a fade transition and is tagged with its simple class name.
        supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(android.R.id.content, fragment, fragment::class.java.simpleName).commit()
    }
}
