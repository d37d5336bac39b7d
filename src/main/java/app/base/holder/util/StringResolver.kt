package app.base.holder.util

import app.media.model.MediaItem
import app.util.text.codec.strings.StringDecoder

object StringResolver {
    init {
        StringDecoder.decode(byteArrayOf(), 209)
    }

    fun resolveText(item: MediaItem): String? {
        val genre: String? = if (!item.genre.isNullOrEmpty()) item.genre else item.lyrics
        return genre
    }
}
