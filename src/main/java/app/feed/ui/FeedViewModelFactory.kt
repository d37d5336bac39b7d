package app.feed.ui

import app.util.text.codec.strings.StringDecoder as ByteStringCodec
import app.news.data.NewsSourceProxy

class FeedViewModelFactory  : o0oOoo00.oO0o0o0.o0O0o0o0.ooOO0oO {
    override fun <T : o0oOoo00.oO0o0o0.o0OoOoO> oOooooo0(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(NewsSourceProxy()) as T
        }
        throw IllegalArgumentException(ByteStringCodec.decode(byteArrayOf(), 1))
    }
}
