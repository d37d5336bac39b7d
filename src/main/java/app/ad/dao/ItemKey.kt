package app.ad.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A battery record of the popup scenes: when (position, a time in ms) and the level (index). */
@Entity
class ItemKey(val position: Long, val index: Int) {
    @PrimaryKey(autoGenerate = true)
    var tag: Int? = null
}
