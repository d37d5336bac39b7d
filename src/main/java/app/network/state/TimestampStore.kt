/*
 * Keeps one timestamp per integer key; storing again under a key replaces it.
 */
package app.network.state

import android.util.SparseLongArray
import app.proxy.config2.Tag

object TimestampStore : Tag {

    val timestamps = SparseLongArray()

    override fun storeTimestamp(index: Int, value: Long) {
        timestamps.put(index, value)
    }
}
