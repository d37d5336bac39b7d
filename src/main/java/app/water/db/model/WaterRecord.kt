package app.water.db.model

import app.store.json.Stamp

/**
 * The water page's record, kept as JSON by [app.water.db.cache.WaterDbCache]: the time of each cup
 * (300 ml) drunk. The stamp is the time of the last save.
 */
data class WaterRecord(
    val cups: ArrayList<Long> = ArrayList(),
) : Stamp()
