/*
 * tag starts null and is set only after construction, unlike the time and level.
 */
package app.ad.dao

/** One battery-level record: when it was taken (position), the level (index) and its row id (tag). */
class ItemKey(val position: Long, val index: Int) {
    var tag: Int? = null
}
