/*
 * Creates the chat list and home view models for a ViewModelProvider, passing each the repository
 * from RPGRepository.getInstance(). Any other requested class throws IllegalArgumentException with
 * the class name appended to the message.
 */
package app.chat.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.marker.RPGRepository
import app.util.text.codec.strings.StringDecoder as ByteStringCipher

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = RPGRepository.getInstance()
        val viewModel = when {
            // isAssignableFrom also matches supertypes of ChatListViewModel, so a request for a
            // shared supertype is served by this first branch.
            modelClass.isAssignableFrom(ChatListViewModel::class.java) -> {
                ChatListViewModel(repository)
            }

            modelClass.isAssignableFrom(HomeViewModel::class.java) ->
                HomeViewModel(repository)
            else ->
                throw IllegalArgumentException(
                    ByteStringCipher.decode(byteArrayOf(), 248) + modelClass.name
                )
        }
        // The unchecked cast holds because each branch builds only a class that modelClass
        // accepts.
        return viewModel as T
    }
}
