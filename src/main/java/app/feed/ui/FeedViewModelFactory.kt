/*
 * Builds HotNewsViewModel with a new NewsSourceProxy for FeedFragment.createViewModel and rejects
 * any other requested class.
 */
package app.feed.ui

import app.util.text.codec.strings.StringDecoder as ByteStringCodec
import app.news.data.NewsSourceProxy

class FeedViewModelFactory  : androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // Also accepts a requested supertype of HotNewsViewModel.
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(NewsSourceProxy()) as T
        }
        throw IllegalArgumentException(ByteStringCodec.decode(byteArrayOf(), 1))
    }
}
