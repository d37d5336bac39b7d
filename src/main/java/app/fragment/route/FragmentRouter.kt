package app.fragment.route

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ads.config.model.TabsConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import app.media.screen.ScreenRouter
import title.subtitle.subtitle.AdSlot2.FragmentFuture

/**
 * Makes the content page that a remote tab request names (sdkType, sdkAppid, sdkCode): the news
 * module's page (ScreenRouter: its lists, of the kind sdkType names, for the channel sdkCode), else
 * the content SDK's news feed (the ByteDance content SDK, a stand-in in this build).
 */
class FragmentRouter(
    private val request: TabsConfig.TabItem,
    private val activity: FragmentActivity,
    private val checkChannel: Boolean,
    private val preload: Boolean,
) {
    fun createFragment(): FragmentFuture<Fragment> =
        FragmentFuture.of(
            ScreenRouter.instance.createFragment(request.sdkType.toIntOrNull() ?: 0, request.sdkCode)
                ?: DPSdk.factory().createNewsOneTab(DPWidgetNewsParams.obtain()).fragment
        )
}
