package app.base.dispatch

import app.media.model.MediaItem
import app.data.model.CleanItem
import io.reactivex.rxjava3.functions.Consumer as ResultCallback

fun interface Callback {
    fun dispatch(
        headers: Map<String, List<MediaItem>>,
        callback: ResultCallback<CleanItem>,
        flags: Int
    )
}
