/*
 * Supplies PhraseViewModel instances to ViewModelProvider and rejects every other requested model
 * class.
 */
package app.phrase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.codec.strings.StringDecoder

class AdapterFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that PhraseViewModel can be assigned to gets a new, argument-free
        // PhraseViewModel.
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 38))
    }
}
