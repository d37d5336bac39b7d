package app.fragment.route

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ads.config.model.TabsConfig
import title.subtitle.subtitle.AdSlot2.FragmentFuture

/**
 * Makes the content-SDK page that a remote tab request names (sdkType, sdkAppid, sdkCode). No
 * content SDK is part of this build, so every request ends failed with the SDK type named.
 */
class FragmentRouter(
    private val request: TabsConfig.TabItem,
    private val activity: FragmentActivity,
    private val checkChannel: Boolean,
    private val preload: Boolean,
) {
    fun createFragment(): FragmentFuture<Fragment> =
        FragmentFuture.failed(IllegalStateException("no content SDK for ${request.sdkType}"))
}
