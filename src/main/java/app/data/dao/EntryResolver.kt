/*
 * Declares a contract that turns a list of names into media items.
 */
package app.data.dao

import app.media.model.MediaItem

interface EntryResolver {
    fun resolve(names: List<String>): List<MediaItem>
}
