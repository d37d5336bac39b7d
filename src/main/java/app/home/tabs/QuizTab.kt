/*
 * Defines a home tab that routes to the phrase page under the same gate LotteryTab uses: a loaded
 * config whose sectionA reports hasLotteryValue(), with the agreed flag off. Logging the title
 * fires two ActionRunner actions in order.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.proxy.config.AppConfig2
import app.proxy.config.ConfigHolder
import app.launch.AppManager
import app.fragment.route.FragmentRouteObservable
import app.tabs.host.item.TabItem
import app.action.dispatch.ActionRunner
import app.core.util.common.helper.Loading
import lib.net.core.call.Call
import net.deandroidwk.daectstech.R

/**
 * 答题Tab
 */
class QuizTab : TabItem() {

    override fun getType(): Int {
        return 1303
    }

    override fun getTag(): String {
        return "答题"
    }

    override fun getPosition(): Int {
        return R.drawable.b5y
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Call<Fragment>? {
        val config: AppConfig2? = ConfigHolder.getConfig()
        val reportParams = config?.sectionA
        // This condition is a separate copy of LotteryTab's check. For any given config and agreed
        // state, both tabs get content or neither does, and editing one copy does not change the
        // other.
        val quizConfig = config != null && reportParams != null
                && reportParams.hasLotteryValue() && !AppManager.isAgreed()
        if (quizConfig) {
            return FragmentRouteObservable("/phrase/new")
        }
        Loading
        return null
    }

    override fun logTitle() {
        ActionRunner.runActionQuiz()
        ActionRunner.runActionA49()
    }
}
