package app.fragment.route

import androidx.fragment.app.Fragment
import ads.config.model.TabsConfig
import app.host.activity.AdHostActivity
import title.subtitle.subtitle.AdSlot2.FragmentFuture

/** Loads the content-SDK page of a remote tab request into an ad host; see [FragmentRouter]. */
class FragmentLoader(private val host: AdHostActivity, private val request: TabsConfig.TabItem) {
    fun load(): FragmentFuture<Fragment> = FragmentRouter(request, host, true, false).createFragment()
}
