/*
 * Triggers the repository's initial match request once, when this view model is constructed.
 */
package app.chat.list.viewmodel

import app.base.binding.BaseViewModel
import app.marker.RPGRepository

class ChatListInitViewModel : BaseViewModel() {

    init {
        RPGRepository.getInstance().initMatchVidRequest()
    }
}
