package app.main.ui.tabs.pager

import app.util.text.codec.strings.StringDecoder as ByteTextDecoder
import app.news.data.NewsSource
import o0oOoo00.oO0o0o0.o0O0o0o0
import o0oOoo00.oO0o0o0.o0OoOoO

class TabsViewModelFactory : o0O0o0o0.ooOO0oO {
    override fun <T : o0OoOoO> oOooooo0(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TabContentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TabContentViewModel(NewsSource()) as T
        }
        throw IllegalArgumentException(ByteTextDecoder.decode(byteArrayOf(), 191))
    }
}
