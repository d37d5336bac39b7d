/*
 * Builds NewsSingleViewModel with a new NewsSource for ViewModelProvider and rejects any other
 * requested class.
 */
package app.ui.pagelist.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.data.NewsSource
import app.util.text.codec.strings.StringDecoder

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel(NewsSource()) as T
        }
        // Any class that NewsSingleViewModel cannot be assigned to ends here with an exception.
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 194))
    }
}
