/*
 * Supplies channel screens: each fragment is a new TabFragment for the given type and id, and
 * availability queries hand the callback to NewsCacheManager's news prefetch for that channel.
 */
package app.news.impl

import androidx.fragment.app.Fragment
import app.news.cache.NewsCacheManager
import app.ui.tab.TabFragment
import app.media.screen.ScreenProvider
import app.data.model.ResultCallback2

class FragmentFactoryImpl : ScreenProvider {

    override fun createFragment(channelType: Int, channelId: String): Fragment {
        return TabFragment.newInstance(channelType, channelId)
    }

    override fun queryAvailability(channelId: String, callback: ResultCallback2<Boolean>) {
        NewsCacheManager.getInstance().prefetchNews(channelId, callback)
    }
}
