/*
 * Gives ViewModelProvider a TabContentViewModel built with a new NewsSource, and throws
 * IllegalArgumentException for any other class.
 */
package app.main.ui.tabs.pager

import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import app.news.data.NewsSource
import androidx.lifecycle.ViewModelProvider as o0O0o0o0
import androidx.lifecycle.ViewModel as o0OoOoO

class TabsViewModelFactory : o0O0o0o0.Factory {
    override fun <T : o0OoOoO> create(modelClass: Class<T>): T {
        // This also matches a requested supertype of TabContentViewModel.
        if (modelClass.isAssignableFrom(TabContentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TabContentViewModel(NewsSource()) as T
        }
        throw IllegalArgumentException(ByteTextDecoder.decode(byteArrayOf(), 191))
    }
}
