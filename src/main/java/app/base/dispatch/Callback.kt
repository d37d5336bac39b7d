package app.base.dispatch

import app.media.model.MediaItem
import app.data.model.CleanItem
import async.result.ResultCallback

fun interface Callback {
    fun dispatch(
        headers: Map<String, List<MediaItem>>?,
        callback: ResultCallback<CleanItem?>,
        flags: Int
    )
}
