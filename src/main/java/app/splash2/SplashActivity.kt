/*
 * Hosts a two-step launch sequence. It reads three string extras from the intent, may show a
 * splash or awaken ad, and then registers a routing listener that can navigate onward and close
 * this activity. Both steps are added to a StepRunner in order and started from the lifecycle
 * coroutine scope. The first step suspends until an ad callback or its fallback branch resumes it.
 */
package app.splash2

import ad.dialog.AdLauncher
import app.ad.splash.AdSplashFragment
import app.base.helper.AppSettingsStore
import app.common.core.base.step.helper.StepRunner
import app.host.activity.AdHostActivity
import app.ui.support.RouterContextWrapper
import app.crash.report.WindowHelper
import app.launch.ReportDispatcher
import com.alibaba.android.arouter.launcher.ARouter as DeeplinkHandler
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.kits.deeplink.DeepLinkAd
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/open/fragment/splash")
class SplashActivity : AdHostActivity() {
    var adPosition = ""
    var routePath = ""
    var extraParam = ""

    override fun onCreate() {
        // Injection runs before the extras are read. A missing extra becomes an empty string, so
        // later comparisons and the listener never see null.
        DeeplinkHandler.getInstance().inject(this)
        adPosition = intent.getStringExtra(StringDecoder2.decode(byteArrayOf(), 157)) ?: ""
        routePath = intent.getStringExtra(StringDecoder2.decode(byteArrayOf(), 206)) ?: ""
        extraParam = intent.getStringExtra(StringDecoder2.decode(byteArrayOf(), 254)) ?: ""
        WindowHelper.setImmersive(window)
        val runner = StepRunner.create()
        runner.add(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine {
                // the ad callbacks resume the step through the runner's wrapper
                val continuation = StepRunner.StepContinuation(it)
                // The splash position shows the ad fragment and resumes when its stream emits. The
                // awaken position launches a keyed ad that resumes on close or error. Any other
                // position resumes at once.
                if (adPosition == DeepLinkAd.SPLASH.position) {
                    AdSplashFragment.getInstance().showInContent(supportFragmentManager)
                        .subscribeBy(onNext = ResumeOnIntLambda(continuation))
                } else if (adPosition == DeepLinkAd.AWAKEN.position) {
                    AdLauncher.launchAdByKeyStatus(
                        this@SplashActivity, StringDecoder2.decode(byteArrayOf(), 120), AdStatusListener(continuation)
                    )
                } else {
                    continuation.resume(true)
                }
            }
        })
        runner.add(object : StepRunner.Step() {
            override suspend fun execute(): Boolean {
                // Only a non-empty path stores the flag, builds a route through the wrapped
                // context, finishes this activity and then navigates from the base context.
                ReportDispatcher.instance.addListener(routePath, extraParam) { path ->
                    if (path.isNotEmpty()) {
                        val store = AppSettingsStore.instance()
                        store.put(StringDecoder.decode(byteArrayOf(), 176), true)
                        val context = RouterContextWrapper(this@SplashActivity)
                        val navigator: Postcard = context.router.build(path)
                        finish()
                        navigator.navigation(context.baseContext)
                    }
                }
                // The step returns false right after registering, without waiting for the listener
                // to be invoked.
                return false
            }
        })

        lifecycleScope.launch {
            runner.start()
        }
    }

    companion object
}
