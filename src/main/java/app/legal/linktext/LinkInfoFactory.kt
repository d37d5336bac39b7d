/*
 * Maps a link key to a PopupScenesPreFragment holding a type constant and label and hint strings
 * read from the application's resources. The key is compared in turn with three decoded strings. A
 * key that matches none of them gets type 0, empty texts and the key itself.
 */
package app.legal.linktext

import app.base.framework.common.core.context.AppHolder
import app.client.core.AppSettingsStore
import app.client.core.LinkTypes
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

/**
 * Creates PopupScenesPreFragment instances for a link key,
 * with texts taken from the application's string resources.
 */
object LinkInfoFactory {

    fun create(linkKey: String): PopupScenesPreFragment {
        val app = AppHolder.AppContextProvider.getApplication()
        return when (linkKey) {

            // The branches are compared with equals from top to bottom, and the first one that
            // matches wins.
            StringDecoder.decode(byteArrayOf(), 49) ->
                PopupScenesPreFragment(
                    LinkTypes.LINK_TYPE_1,
                    app.getString(AppSettingsStore.LABEL_ONE),
                    app.getString(AppSettingsStore.HINT_ONE),
                    linkKey
                )

            // This branch gets LINK_TYPE_3 although it is checked before the branch with
            // LINK_TYPE_2.
            StringDecoder2.decode(byteArrayOf(), 236) ->
                PopupScenesPreFragment(
                    LinkTypes.LINK_TYPE_3,
                    app.getString(AppSettingsStore.LABEL_THREE),
                    app.getString(AppSettingsStore.HINT_THREE),
                    linkKey
                )
            
            // Every branch, including the fallback, passes linkKey through unchanged.
            StringDecoder2.decode(byteArrayOf(), 85) ->
                PopupScenesPreFragment(
                    LinkTypes.LINK_TYPE_2,
                    app.getString(AppSettingsStore.LABEL_TWO),
                    app.getString(AppSettingsStore.HINT_TWO),
                    linkKey
                )
            
            else -> PopupScenesPreFragment(0, "", "", linkKey)
        }
    }
}
